/*
 * Deletes the folder on a background thread. Back on the main thread, it resets the item through
 * the application's DownloadManager, which stores DEFAULT and broadcasts progress 0.
 */
package com.obvotec.agylia.agylia.Util

import android.content.Context
import android.os.AsyncTask
import com.obvotec.agylia.agylia.AgyliaApplication
import com.obvotec.agylia.agylia.Data.Catalogue.CatalogueItem
import java.io.File

/** Deletes an item's download folder (params[0]) and sets the item (params[1]) back to DEFAULT. */
class DeleteFileTask(val context: Context) : AsyncTask<Any?, Void, Boolean>() {
    private var item: CatalogueItem? = null

    override fun doInBackground(vararg params: Any?): Boolean {
        item = params[1] as CatalogueItem?
        val folder = File(params[0] as String)
        FileUtil.deleteRecursive(folder)
        // Success means the folder is gone afterwards. A folder that never existed therefore also
        // counts as success and still resets the item.
        return !folder.exists()
    }

    override fun onPostExecute(result: Boolean) {
        if (result && item != null) {
            (context.applicationContext as AgyliaApplication).downloadManager.updateDownloadProgress(item!!, DownloadState.DEFAULT, 0)
        }
    }
}
