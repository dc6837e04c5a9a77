/*
 * Tests how catalogue items are downloaded: queuing from a landing, unpacking the zip into the
 * item's folder, deleting it again, and the failures that return an item to DEFAULT. store()
 * writes items to Realm and returns the managed copy. Its downloadStateEnum therefore changes as
 * the download code updates the row, and waitUntil can poll it. listen() collects the progress of
 * local broadcasts. For zips the app's server does not serve, download() starts a local HttpServer
 * on a free port and runs a DownloadItemTask against it directly.
 */
package com.obvotec.agylia.agylia

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.AsyncTask
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.obvotec.agylia.agylia.Data.Catalogue.CatalogueItem
import com.obvotec.agylia.agylia.Util.DownloadItemTask
import com.obvotec.agylia.agylia.Util.DownloadManager
import com.obvotec.agylia.agylia.Util.DownloadState
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowPowerManager
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class DownloadTest : AppTest() {

    private val app get() = TestSupport.app

    /** The progress values broadcast for the item. */
    private fun listen(id: String): List<Int> {
        // The receiver appends to this list as broadcasts arrive, so the caller holds a list that
        // keeps growing during the download.
        val progress = ArrayList<Int>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Broadcasts for other items are ignored, and a missing progress extra is recorded
                // as -1.
                if (intent.getStringExtra("id") == id) progress.add(intent.getIntExtra("progress", -1))
            }
        }, IntentFilter(DownloadManager.itemStatusIntentAction))
        return progress
    }

    private fun store(id: String, state: DownloadState = DownloadState.DEFAULT): CatalogueItem {
        val realm = app.realmDB.realm
        realm.executeTransaction {
            // insertOrUpdate replaces any row with the same primary key, so storing an existing id
            // resets its download state.
            it.insertOrUpdate(CatalogueItem().apply { primaryKey = id; this.id = id; downloadState = state.toString() })
        }
        // The managed object is returned, not the one built above, so later reads see states
        // written by the download code.
        return realm.where(CatalogueItem::class.java).equalTo("primaryKey", id).findFirst()!!
    }

    @Test
    fun downloadFromTheLandingUnpacksItAndATapDeletesIt() {
        val home = TestSupport.launchHome().get()
        val item = home.realmDB!!.getBaseCatalogueItemViaKey("item-course")!!
        val folder = File(item.getDownloadFolder(app))
        val progress = listen(item.id)
        // Opens the item's landing the way a tap does; the pause lets the landing's views exist
        // before the download button is looked up.
        home.controller.viewContent(item, false)
        TestSupport.waitUntil(2) { false }
        val downloadButton = home.findViewById<View>(R.id.download_btn)

        downloadButton.performClick()
        // The click queues the item at once; the download and unpacking finish later, hence the
        // wait on the next line.
        assertEquals(DownloadState.QUEUED, item.downloadStateEnum)
        assertTrue(TestSupport.waitUntil { item.downloadStateEnum == DownloadState.DOWNLOADED })
        assertTrue(File(folder, "index.html").exists() && File(folder, "tincan.xml").exists())
        assertEquals(100, progress.last())
        // The final 100 comes after intermediate values that never exceed 90, and at least one
        // lies in 1..90, so progress is reported during the transfer and not only at the end.
        assertTrue(progress.dropLast(1).all { it <= 90 } && progress.any { it in 1..90 })

        // A second tap on the same button, now on a downloaded item, deletes it, and the last
        // progress broadcast drops back to 0.
        downloadButton.performClick()
        assertTrue(TestSupport.waitUntil { item.downloadStateEnum == DownloadState.DEFAULT })
        assertFalse(folder.exists())
        assertEquals(0, progress.last())
    }

    private fun zip(vararg entries: Pair<String, String>): ByteArray {
        val zip = ByteArrayOutputStream()
        // use closes the ZipOutputStream, which writes the archive's closing records; the bytes
        // are read only after that.
        ZipOutputStream(zip).use {
            for ((name, text) in entries) {
                it.putNextEntry(ZipEntry(name))
                it.write(text.toByteArray())
            }
        }
        return zip.toByteArray()
    }

    /**
     * Downloads [zip] into [item]'s folder as DownloadManager starts a task. The stand-in server only
     * zips its data folders, so this zip comes from a server of the test.
     */
    private fun download(item: CatalogueItem, zip: ByteArray): DownloadItemTask {
        // Port 0 lets the system pick a free port, which is read back from server.address when
        // building the URL.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/item.zip") { exchange ->
            exchange.sendResponseHeaders(200, zip.size.toLong())
            exchange.responseBody.use { it.write(zip) }
        }
        server.start()
        try {
            val task = DownloadItemTask(app, app, item, app.downloadManager)
            // The second argument is the file path inside the item's folder where the zip is saved
            // before unpacking.
            task.execute("http://127.0.0.1:" + server.address.port + "/item.zip", item.getDownloadFolder(app) + "item.zip")
            assertTrue(TestSupport.waitUntil { task.status == AsyncTask.Status.FINISHED })
            return task
        } finally {
            // Stopped in finally, so a failed wait does not leave the server bound to its port.
            server.stop(0)
        }
    }

    @Test
    fun aZipEntryOutsideTheFolderOrABrokenZipIsNotMarkedDownloaded() {
        val item = store("item-evil", DownloadState.QUEUED)
        val folder = item.getDownloadFolder(app)
        download(item, zip("inside.txt" to "in", "../outside.txt" to "out"))
        assertTrue(File(folder, "inside.txt").exists())
        // File(folder, "../outside.txt") points to the folder's parent, so this checks that the
        // ../ entry was not written above the item's folder.
        assertFalse(File(folder, "../outside.txt").exists())
        // The safe entry was extracted, yet the item is left in DEFAULT rather than DOWNLOADED.
        assertEquals(DownloadState.DEFAULT, item.downloadStateEnum)

        // The 5000-character padding makes the archive long enough that cutting it in half removes
        // entry data and the closing records.
        val whole = zip("index.html" to "<html>" + "x".repeat(5000) + "</html>")
        val broken = store("item-broken", DownloadState.QUEUED)
        // copyOf(whole.size / 2) keeps only the first half of the bytes.
        download(broken, whole.copyOf(whole.size / 2))
        assertEquals(DownloadState.DEFAULT, broken.downloadStateEnum)
    }

    @Test
    fun aCancelledDownloadReleasesItsWakeLock() {
        val item = store("item-course", DownloadState.QUEUED)
        val task = DownloadItemTask(app, app, item, app.downloadManager)
        task.execute("https://cdn.service.example/item.zip", item.getDownloadFolder(app) + "item.zip")
        // Only the wake lock taken when execute starts is checked here; the task is cancelled
        // right after.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld)
        task.cancel(true)
        // cancel(true) interrupts the background work, and FINISHED status means the task's
        // cancellation path has run.
        assertTrue(TestSupport.waitUntil { task.status == AsyncTask.Status.FINISHED })
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld)
    }

    @Test
    fun serverErrorsSetTheItemBackToDefault() {
        TestSupport.startUp()
        // Cloud content knows no such item.
        val unknown = store("item-unknown")
        app.downloadManager.addDownloadTask(unknown, false)
        // addDownloadTask sets QUEUED synchronously; the later return to DEFAULT comes from the
        // failed lookup.
        assertEquals(DownloadState.QUEUED, unknown.downloadStateEnum)
        assertTrue(TestSupport.waitUntil { unknown.downloadStateEnum == DownloadState.DEFAULT })

        // The file host answers 404.
        val item = store("item-missing", DownloadState.QUEUED)
        val task = DownloadItemTask(app, app, item, app.downloadManager)
        task.execute("https://cdn.service.example/vimeo/no-such-ref/video.mp4", item.getDownloadFolder(app) + "video.mp4")
        assertTrue(TestSupport.waitUntil { item.downloadStateEnum == DownloadState.DEFAULT })
        // The 404 leaves the item both in DEFAULT and not counted as downloaded.
        assertFalse(item.isDownloaded(app))
    }

    @Test
    fun aVimeoItemEndsWithItsVideoAndTheRewrittenManifest() {
        TestSupport.startUp()
        val item = store("item-vimeo")
        // As the landings call it: the manifest in the item's zip makes it a Vimeo download.
        app.downloadManager.addDownloadTask(item, false)
        assertTrue(TestSupport.waitUntil { item.downloadStateEnum == DownloadState.DOWNLOADED })
        val folder = item.getDownloadFolder(app)
        // A non-zero length shows that the video body was written, not just an empty file created.
        assertTrue(File(folder, "video.mp4").length() > 0)
        // The manifest's source.url now names the local file, so playback reads from the item's
        // folder.
        assertEquals("video.mp4", JSONObject(File(folder, "manifest.json").readText()).getJSONObject("source").getString("url"))

        // A manifest with no source: Vimeo is asked for no video and the download fails.
        val bad = store("item-vimeo-bad", DownloadState.QUEUED)
        // "{}" has no source object, so there is no video to request.
        download(bad, zip("manifest.json" to "{}"))
        assertTrue(TestSupport.waitUntil { bad.downloadStateEnum == DownloadState.DEFAULT })
    }
}
