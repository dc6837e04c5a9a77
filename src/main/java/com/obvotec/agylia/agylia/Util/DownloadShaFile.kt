package com.obvotec.agylia.agylia.Util

import android.app.Activity
import android.content.Context
import android.os.AsyncTask
import com.obvotec.agylia.agylia.StartUpActivity.StartupController
import java.io.File
import java.net.URL

/**
 * Fetches the SHA of the resources. A new SHA is saved under its reference and that name is
 * handed on, so the resources are downloaded again; an unchanged one hands on an empty name.
 */
class DownloadShaFile(val context: Context, val controller: StartupController) : AsyncTask<String, Void, String?>() {

    override fun doInBackground(vararg params: String?): String? {
        return try {
            val sha = URL(params[0]).readText().trim()
            val previous = (context as Activity).getPreferences(Context.MODE_PRIVATE).getString("RESOURCESSHA", null)
            val resources = File(context.filesDir, "agylia-app-resources")
            if (previous != null && File(previous).exists() && File(previous).readText().trim() == sha && resources.exists()) {
                ""
            } else {
                File(context.filesDir, params[1]!!).writeText(sha)
                params[1]
            }
        } catch (e: Exception) {
            Logger.getInstance().createFlurryLog("DownloadShaFile", "Fetching the resources SHA failed: $e")
            null
        }
    }

    override fun onPostExecute(result: String?) {
        controller.downloadedResourcesSha(result)
    }
}
