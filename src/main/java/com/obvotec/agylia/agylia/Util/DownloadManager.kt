/*
 * addDownloadTask marks the item QUEUED, asks CloudContentService for the item's URL, and queues a
 * DownloadItemTask with that URL. startNext takes tasks from the queue in order and tracks the
 * active one in running. A task leaves running either through completeDownloadTask or when
 * updateDownloadProgress sets its item back to DEFAULT, and both paths then start the next task.
 */
package com.obvotec.agylia.agylia.Util

import android.content.Intent
import android.net.Uri
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.obvotec.agylia.agylia.AgyliaApplication
import com.obvotec.agylia.agylia.Data.Catalogue.CatalogueItem
import com.obvotec.agylia.agylia.Service.CloudContent.CloudContentService

/**
 * Downloads items for offline use, one at a time: the others wait in the queue. Every change of an
 * item's download state is stored in Realm and announced on [itemStatusIntentAction].
 */
class DownloadManager(val app: AgyliaApplication) {
    companion object {
        const val itemStatusIntentAction = "com.obvotec.agylia.agylia.ITEM_STATUS"
    }

    /**
     * Waiting tasks, each paired with its launch URL. The first one added runs first.
     */
    private val queue = ArrayList<Pair<DownloadItemTask, String>>()
    /**
     * The task now executing. While it is non-null, startNext starts nothing.
     */
    private var running: DownloadItemTask? = null

    fun addDownloadTask(item: CatalogueItem, isVimeo: Boolean) {
        updateDownloadProgress(item, DownloadState.QUEUED, 0)
        CloudContentService(app).fetchItemUrl(item, true) { found ->
            if (found == null) {
                // When no URL is found, the item goes back to DEFAULT and nothing is queued.
                updateDownloadProgress(item, DownloadState.DEFAULT, 0)
            } else {
                queue.add(Pair(DownloadItemTask(app, app, item, this, isVimeo), found.launchUrl))
                startNext()
            }
        }
    }

    fun updateDownloadProgress(item: CatalogueItem, state: DownloadState, progress: Int) {
        val stored = app.realmDB.getBaseCatalogueItemViaKey(item.primaryKey)
        // Realm is written only when the state really changes. The broadcast below goes out on
        // every call, including progress-only updates.
        if (stored != null && stored.downloadState != state.toString()) {
            app.realmDB.realm.executeTransaction { stored.downloadState = state.toString() }
        }
        LocalBroadcastManager.getInstance(app).sendBroadcast(
            Intent(itemStatusIntentAction).putExtra("id", item.id).putExtra("progress", progress))
        // A failed download does not complete its task, so the next one starts here.
        val task = running
        // Matched by item id, so resetting a different item leaves the running task in place.
        if (state == DownloadState.DEFAULT && task != null && task.catalogueItem.id == item.id) {
            completeDownloadTask(task)
        }
    }

    fun completeDownloadTask(task: DownloadItemTask) {
        // A task that is not the running one does not clear it. startNext is still called, and it
        // does nothing while a task runs.
        if (running == task) {
            running = null
        }
        startNext()
    }

    private fun startNext() {
        if (running != null || queue.isEmpty()) return
        val (task, url) = queue.removeAt(0)
        running = task
        // The second argument is the item's download folder followed directly by the URL's last
        // path segment. For example, a URL ending in /pack.zip gives the folder string plus
        // pack.zip, with no separator added.
        task.execute(url, task.catalogueItem.getDownloadFolder(app) + Uri.parse(url).lastPathSegment)
    }
}
