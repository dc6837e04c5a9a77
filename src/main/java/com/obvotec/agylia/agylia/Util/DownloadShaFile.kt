package com.obvotec.agylia.agylia.Util

import android.content.Context
import android.os.AsyncTask
import com.obvotec.agylia.agylia.StartUpActivity.StartupController

class DownloadShaFile(val context: Context, val controller: StartupController) : AsyncTask<String, Void, String?>() {
    override fun doInBackground(vararg params: String?): String? {
        TODO("startup")
    }
}
