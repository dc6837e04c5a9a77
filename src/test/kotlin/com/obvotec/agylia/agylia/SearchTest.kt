/*
 * Exercises the search tab and the see-all screen against the catalogue the server returns. The
 * search text switches between two states. A query fills the item list and empties the type list.
 * An empty query empties the items and fills the type and category lists, each headed by its title
 * string. Tapping a category navigates to the see-all screen with CATEGORY_VIEW in its arguments.
 */
package com.obvotec.agylia.agylia

import androidx.appcompat.widget.SearchView
import com.obvotec.agylia.agylia.HomeActivity.HomeActivity
import com.obvotec.agylia.agylia.HomeActivity.Search.DefaultListAdaptor
import com.obvotec.agylia.agylia.HomeActivity.Search.SearchFragment
import com.obvotec.agylia.agylia.HomeActivity.SeeAllFragment.SeeAllFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SearchTest : AppTest() {

    /**
     * Reads the raw strings of a list's DefaultListAdaptor, header included; the cast fails if
     * that list holds another adapter.
     */
    private fun strings(home: HomeActivity, id: Int) = (HomeScreens.list(home, id).adapter as DefaultListAdaptor).strings

    private fun openSearch(): HomeActivity = TestSupport.launchHome().get().apply { go(R.id.search_fragment_nav) }

    @Test
    fun typingListsTheMatchesAndClearingRestoresTypesAndCategoriesWhoseTapShowsTheirItems() {
        val home = openSearch()
        val search = home.findViewById<SearchView>(R.id.search_txt)

        // The upper-case query matches titles such as Fire Drill Walkthrough that lack the word,
        // so more than the title is searched. The results are compared as sets because their order
        // is not asserted.
        search.setQuery("VIDEO", false)
        assertTrue(TestSupport.waitUntil(2) { HomeScreens.list(home, R.id.item_search_list).adapter!!.itemCount > 0 })
        assertEquals(setOf("Manual Handling Video", "Fire Drill Walkthrough", "Safety Curriculum"), HomeScreens.names(home, R.id.item_search_list).toSet())
        assertTrue(strings(home, R.id.type_search_list).isEmpty())

        search.setQuery("", false)
        TestSupport.waitUntil(1) { false }
        assertEquals(0, HomeScreens.list(home, R.id.item_search_list).adapter!!.itemCount)
        assertEquals(listOf("Types", "Course", "Curriculum", "Document", "Event", "Link", "Task", "Video"), strings(home, R.id.type_search_list))
        assertEquals(listOf("Categories", "Health & Safety", "Induction", "Leadership"), strings(home, R.id.categorie_search_list))

        // Position 3 is Leadership, because position 0 holds the Categories header.
        HomeScreens.tap(home, R.id.categorie_search_list, 3)
        assertEquals(SeeAllFragment.CATEGORY_VIEW, home.navController!!.currentBackStackEntry!!.arguments!!.getInt(SeeAllFragment.ISSEARCH_ARG))
        assertEquals(setOf("Leadership Essentials", "Coaching Skills"), HomeScreens.names(home, R.id.see_all_list).toSet())
    }

    @Test
    fun aLookupStillPendingIsDroppedWhenTheTextIsClearedOrTheScreenLeft() {
        val home = openSearch()
        val search = home.findViewById<SearchView>(R.id.search_txt)

        search.setQuery("VIDEO", false)
        // Clearing the text straight after typing, before the looper has run, must drop the
        // pending lookup so no results arrive a second later.
        search.setQuery("", false)
        TestSupport.waitUntil(1) { false }
        assertEquals(0, HomeScreens.list(home, R.id.item_search_list).adapter!!.itemCount)

        search.setQuery("VIDEO", false)
        // A lookup still pending when the screen is left must not bring the search screen back
        // once the looper runs.
        home.onBackPressed()
        TestSupport.waitUntil(1) { false }
        assertTrue(home.shown() !is SearchFragment)
    }

    @Test
    fun seeAllListsTheItemsOfTheHomeRow() {
        val home = TestSupport.launchHome().get()

        // Home row 1, opened through see all, must list its four items in exactly this order.
        home.seeAll(1)
        TestSupport.waitUntil(1) { false }

        assertTrue(home.shown() is SeeAllFragment)
        assertEquals(listOf("Safety Curriculum", "Site Inspection Task", "Fire Drill Walkthrough", "Learning Portal"),
            HomeScreens.names(home, R.id.see_all_list))
    }
}
