/*
 * Works from the home screen set up by Landings.home. Items record statements that are cached in
 * Realm as CachedStatement rows and sent when refresh runs the home catalogue sync. Tests wait out
 * that sync through the swipe-refresh indicator, and cached lists the statement ids so a test can
 * compare them before and after. Other tests cover the focused TinCan web view's back handling and
 * the RSS list.
 */
package com.obvotec.agylia.agylia

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obvotec.agylia.agylia.Data.Tincan.CachedStatement
import com.obvotec.agylia.agylia.HomeActivity.HomeActivity
import com.obvotec.agylia.agylia.Tincan.FocusedTinCanFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** With a signed-in learner: xAPI statements, the focused TinCan screen, the RSS list. */
class XapiTest : AppTest() {

    private lateinit var home: HomeActivity

    @Before
    fun setUp() {
        home = Landings.home()
    }

    private fun cached() = TestSupport.app.realmDB.realm.where(CachedStatement::class.java).findAll().map { it.id }

    private fun item(id: String) = TestSupport.app.realmDB.getCatalogItemViaIdOrNull(id)!!

    /** The home screen's catalogue refresh, which sends the cached statements first. */
    private fun refresh() {
        home.getCatalogue()
        TestSupport.waitUntil { !home.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing }
    }

    @Test
    fun aCompletedVideoIsSentOnTheNextSyncAndTheLrsStoresIt() {
        // Completing the video caches one statement. After refresh the cache is empty and the
        // item's completionState, read from the store, is Completed.
        item("item-video").itemComplete(TestSupport.app)
        assertEquals(1, cached().size)
        refresh()
        assertEquals(emptyList<String>(), cached())
        // The platform's progress comes from the statements its LRS stores.
        assertEquals("Completed", item("item-video").completionState)
    }

    @Test
    fun aStatementTheLrsRefusesStaysCached() {
        // With a wrong LRS password the send is refused, and the same statement ids must still be
        // cached afterwards.
        TestSupport.app.getCachedApplicationConfig()!!.lrsConfig!!.password = "wrong"
        item("item-guide").itemStart(TestSupport.app)
        val statements = cached()
        refresh()
        assertEquals(1, statements.size)
        assertEquals(statements, cached())
    }

    @Test
    fun theFocusedTileShowsItsContentAndBackGoesBackInItsHistory() {
        // The focused TinCan screen is expected to be shown first, so no navigation comes before
        // the wait for its web view to have a URL.
        assertTrue(TestSupport.waitUntil { (home.shown() as? FocusedTinCanFragment)?.webView?.url != null })
        val webView = (home.shown() as FocusedTinCanFragment).webView
        val content = webView.url!!
        assertTrue(content, content.startsWith("https://cdn.service.example/app-content/item-course/index.html?access_token="))
        // The content goes on to another page: back returns to it, then stays on this screen.
        shadowOf(webView).pushEntryToHistory(content)
        shadowOf(webView).pushEntryToHistory("https://cdn.service.example/media-server/next.png")
        home.onBackPressed()
        assertEquals(content, webView.url)
        home.onBackPressed()
        // goBackInvocations stays at 1, so only the first back went into the web view's history.
        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertTrue(home.shown() is FocusedTinCanFragment)
    }

    @Test
    fun theNewsListShowsTheFeedsItems() {
        home.go(R.id.rssFragment)
        val list = home.findViewById<RecyclerView>(R.id.rss_list)
        assertTrue(TestSupport.waitUntil { list.adapter != null })
        assertEquals("Learning News", home.text(R.id.rss_title_txt))
        assertEquals(3, list.adapter!!.itemCount)
        // The feed gives three rows, and the first shows its title in the standard text1 view.
        assertEquals("New induction course", list.row(0).findViewById<TextView>(android.R.id.text1).text.toString())
    }
}
