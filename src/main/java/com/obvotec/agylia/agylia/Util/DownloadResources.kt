package com.obvotec.agylia.agylia.Util

import android.os.AsyncTask
import com.obvotec.agylia.agylia.BaseActivity
import com.obvotec.agylia.agylia.StartUpActivity.StartupController

class DownloadResources(val activity: BaseActivity, val controller: StartupController) : AsyncTask<String, Int, String?>() {
    override fun doInBackground(vararg params: String?): String? {
        TODO("startup")
    }
}
