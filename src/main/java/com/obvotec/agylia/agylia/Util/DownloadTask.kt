package com.obvotec.agylia.agylia.Util

import android.content.Context
import android.os.AsyncTask
import com.obvotec.agylia.agylia.Data.Catalogue.CatalogueItem

class DownloadTask(val downloadManager: DownloadManager, val context: Context, val item: CatalogueItem, val fileName: String, val url: String, val listener: DownloadTaskInterface) :
    AsyncTask<String, Int, String?>() {
    override fun doInBackground(vararg params: String?): String? {
        TODO("downloads")
    }
}
