/*
 * Plays the video item through the landing screen's ExoPlayer view in three cases: from a stored
 * resume point to completion, on again after the activity stops and restarts, and offline from a
 * file at the download location. play clicks the open button and waits up to ten seconds of looper
 * time for STATE_READY. It then returns the player so tests can read its position and duration.
 */
package com.obvotec.agylia.agylia

import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.obvotec.agylia.agylia.Util.DownloadState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import java.io.DataOutputStream

class VideoTest : AppTest() {

    private fun play(landing: Fragment): Player {
        Landings.view(landing, R.id.open_btn).performClick()
        val playerView = Landings.view(landing, R.id.player_view) as PlayerView
        assertTrue(TestSupport.waitUntil(10) { playerView.player?.playbackState == Player.STATE_READY })
        return playerView.player!!
    }

    @Test
    fun playsTheServersVideoFromTheResumePointToCompletion() {
        val home = Landings.home()
        val item = home.realmDB!!.getCatalogItemViaIdOrNull("item-video")!!
        // A stored play time of 3 seconds must start playback between 3000 and 4000 ms, leaving
        // room for looper time run while waiting for readiness.
        item.storePlayTime(home, 3)
        val landing = Landings.open(home, "item-video")
        val player = play(landing)
        assertTrue(player.currentPosition in 3000L..4000L)
        // single() fails unless exactly one notification is posted, and that one carries the
        // item's title.
        val notification = shadowOf(home.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Manual Handling Video", shadowOf(notification).contentTitle)

        val playerView = Landings.view(landing, R.id.player_view)
        val fullscreen = playerView.findViewById<View>(R.id.exo_fullscreen_icon)
        fullscreen.performClick()
        // Fullscreen moves the player view out of player_holder, and a second click puts it back
        // into the same holder.
        assertTrue(playerView.parent !== Landings.view(landing, R.id.player_holder))
        fullscreen.performClick()
        assertTrue(playerView.parent === Landings.view(landing, R.id.player_holder))

        // Complete from the duration (the server's video lasts 8 s) less the scope's outro time (2 s).
        assertTrue(TestSupport.waitUntil(10) { Landings.text(landing, R.id.status_txt) == "Completed" })
        // 8 s less the 2 s outro gives 6000 ms, the earliest position at which the status may read
        // Completed.
        assertTrue(player.currentPosition >= 6000L)

        home.onBackPressed()
        TestSupport.waitUntil(1) { false }
        // Going back stores the position in whole seconds, truncated: for example, 7400 ms is
        // stored as 7.
        assertEquals((player.currentPosition / 1000).toInt(), item.getPlayTime(home))
    }

    @Test
    fun backInTheAppItPlaysOnFromWhereItStopped() {
        val intent = TestSupport.startUp()
        val controller = TestSupport.launchHome(intent)
        val landing = Landings.open(controller.get(), "item-video")
        play(landing)
        TestSupport.waitUntil(3) { false }

        // The landing fragment is kept through pause, stop, restart and resume, and playing again
        // must start at or past the 3 s played before.
        controller.pause().stop()
        controller.restart().resume()
        assertTrue(play(landing).currentPosition >= 3000L)
    }

    @Test
    fun playsADownloadedCopyOffline() {
        val home = Landings.home(null)
        val item = home.realmDB!!.getCatalogItemViaIdOrNull("item-video")!!
        // An MP4 of 5 s (just its header) where a download puts the video.
        item.getDownloadLocation(home).apply { parentFile!!.mkdirs() }.outputStream().let(::DataOutputStream).use {
            // moov is 36 bytes: its 8-byte header plus a 28-byte mvhd box. That box holds its
            // header, version and flags, creation and modification times, timescale 1000 and
            // duration 5000, so 5000 units at 1000 per second make 5 s.
            it.writeInt(36); it.writeBytes("moov"); it.writeInt(28); it.writeBytes("mvhd")
            it.writeInt(0); it.writeInt(0); it.writeInt(0); it.writeInt(1000); it.writeInt(5000)
        }
        // The item is marked DOWNLOADED in a Realm transaction and the connection is dropped. The
        // asserted 5000 ms duration can then only come from the written file.
        home.realmDB!!.realm.executeTransaction { item.downloadState = DownloadState.DOWNLOADED.toString() }
        shadowOf(home.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))

        assertEquals(5000L, play(Landings.open(home, "item-video")).duration)
    }
}
