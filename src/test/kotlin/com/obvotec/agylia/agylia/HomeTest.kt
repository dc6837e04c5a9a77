/*
 * Tests the home screen as launched from the stored catalogue: its tiles and translated menu
 * titles, the store update prompt, offline mode, notification badges, and opening an item named in
 * the launch intent. Each test waits or pauses for asynchronous loading before reading views
 * through HomeScreens and the bottom navigation menu. The update test passes the store version
 * through a system property and clears it in finally.
 */
package com.obvotec.agylia.agylia

import android.view.WindowManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.obvotec.agylia.agylia.Data.Catalogue.CatalogueItem
import com.obvotec.agylia.agylia.HomeActivity.StorageFragment.StorageFragment
import com.obvotec.agylia.agylia.HomeActivity.TileFragment.TileFragment
import com.obvotec.agylia.agylia.Util.DownloadState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

class HomeTest : AppTest() {

    @Test
    fun homeShowsTheTilesFromTheStoredCatalogueUnderTranslatedMenus() {
        val home = TestSupport.launchHome().get()

        // Ten items are stored but only two appear as tiles, so the tile list shows a subset of
        // the catalogue.
        assertEquals(10, home.realmDB!!.realm.where(CatalogueItem::class.java).findAll().size)
        assertTrue(home.shown() is TileFragment)
        assertEquals(listOf("Induction Course", "Workplace Safety Guide"), HomeScreens.names(home, R.id.tile_list))
        val menu = home.findViewById<BottomNavigationView>(R.id.navigation).menu
        assertEquals("Start", menu.findItem(R.id.tile_fragment_nav).title)
        assertEquals("Storage", menu.findItem(R.id.manage_storage_nav).title)
        // The screen takes touches again once it has loaded.
        assertEquals(0, home.window.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    @Test
    fun aNewerStoreVersionOffersTheUpdate() {
        // The property is cleared in finally right after launch, so later tests do not see the
        // raised store version.
        System.setProperty("playstore.versionCode", "999")
        try {
            TestSupport.launchHome()
        } finally {
            System.clearProperty("playstore.versionCode")
        }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        // The expected title includes its trailing space.
        assertEquals("New version available ", shadowOf(dialog).title)
    }

    @Test
    fun offlineDisablesTheCatalogueTabsAndMovesToTheDownloadedItems() {
        val home = TestSupport.launchHome().get()
        home.realmDB!!.realm.executeTransaction {
            // One item is marked downloaded before going offline, so the storage list has exactly
            // that entry to show.
            home.realmDB!!.getCatalogItemViaIdOrNull("item-guide")!!.downloadState = DownloadState.DOWNLOADED.toString()
        }

        TestSupport.setOnline(false)
        // A fixed pause lets the connectivity change reach the activity before the menu is read.
        TestSupport.waitUntil(2) { false }

        val menu = home.findViewById<BottomNavigationView>(R.id.navigation).menu
        assertFalse(menu.findItem(R.id.tile_fragment_nav).isEnabled)
        assertFalse(menu.findItem(R.id.search_fragment_nav).isEnabled)
        // The notifications tab stays enabled offline, unlike the catalogue tabs.
        assertTrue(menu.findItem(R.id.notification_fragment_nav).isEnabled)
        assertTrue(home.shown() is StorageFragment)
        assertEquals(listOf("Workplace Safety Guide"), HomeScreens.names(home, R.id.storage_list))
    }

    @Test
    fun aTappedNotificationIsMarkedReadAndItsItemOpens() {
        val home = Landings.home()
        val navigation = home.findViewById<BottomNavigationView>(R.id.navigation)
        // One unread notification is shown as badge number 1.
        assertEquals(1, navigation.getBadge(R.id.notification_fragment_nav)!!.number)

        home.go(R.id.notification_fragment_nav)
        HomeScreens.tap(home, R.id.notification_list, 0)

        // Once the notification is read, the badge is removed entirely rather than set to 0.
        assertTrue(TestSupport.waitUntil { navigation.getBadge(R.id.notification_fragment_nav) == null })
        assertEquals(R.id.fileLandingFragment, home.navController!!.currentDestination!!.id)
    }

    @Test
    fun anItemFromANotificationOpensAfterTheSyncThatStoresIt() {
        val intent = TestSupport.startUp().putExtra("CONTENT_REF", "item-link")
        val home = TestSupport.launchHome(intent).get()

        assertTrue(TestSupport.waitUntil { home.navController!!.currentDestination!!.id == R.id.fileLandingFragment })
        // The back stack argument shows which item opened, not just which kind of landing.
        assertEquals("item-link", home.navController!!.currentBackStackEntry!!.arguments!!.getString("catalogueItemId"))
    }
}
