package com.obvotec.agylia.agylia.Util

import com.obvotec.agylia.agylia.AgyliaApplication
import com.obvotec.agylia.agylia.Data.Catalogue.CatalogueItem

class DownloadManager(val app: AgyliaApplication) {
    companion object {
        const val itemStatusIntentAction = "com.obvotec.agylia.agylia.ITEM_STATUS"
    }

    fun addDownloadTask(item: CatalogueItem, isVimeo: Boolean) {
        TODO("downloads")
    }

    fun updateDownloadProgress(item: CatalogueItem, state: DownloadState, progress: Int) {
        TODO("downloads")
    }

    fun completeDownloadTask(task: DownloadItemTask) {
        TODO("downloads")
    }
}
