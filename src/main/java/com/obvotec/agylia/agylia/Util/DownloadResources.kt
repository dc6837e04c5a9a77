/*
 * doInBackground downloads params[0] into a zip named params[1] in the app's files directory and
 * unpacks every entry there. It deletes the zip whatever happens, and returns null on success or
 * the exception text on failure. onPostExecute logs a failure. On success it moves on to the start
 * activity through the controller, unless the activity is finishing.
 */
package com.obvotec.agylia.agylia.Util

import android.os.AsyncTask
import com.obvotec.agylia.agylia.BaseActivity
import com.obvotec.agylia.agylia.StartUpActivity.StartupController
import java.io.File
import java.io.IOException
import java.net.URL
import java.util.zip.ZipInputStream

/** Downloads the resources zip and unpacks it into the app's files, then start-up goes on. */
class DownloadResources(val activity: BaseActivity, val controller: StartupController) : AsyncTask<String, Int, String?>() {

    override fun doInBackground(vararg params: String?): String? {
        val target = activity.filesDir
        val zip = File(target, params[1]!!)
        return try {
            URL(params[0]).openStream().use { input -> zip.outputStream().use { input.copyTo(it) } }
            ZipInputStream(zip.inputStream()).use { entries ->
                var entry = entries.nextEntry
                while (entry != null) {
                    val file = File(target, entry.name)
                    // Rejects any entry whose resolved path leaves the files directory, such as a
                    // name containing ../. Adding the separator stops a sibling folder whose name
                    // starts the same from passing the prefix check.
                    if (!file.canonicalPath.startsWith(target.canonicalPath + File.separator)) {
                        throw IOException("Entry is outside of the target directory: " + entry.name)
                    }
                    if (entry.isDirectory) {
                        file.mkdirs()
                    } else {
                        // Parent folders are created because an entry for a file may come before
                        // its directory entry, or without one.
                        file.parentFile!!.mkdirs()
                        file.outputStream().use { entries.copyTo(it) }
                    }
                    entry = entries.nextEntry
                }
            }
            null
        } catch (e: Exception) {
            e.toString()
        } finally {
            zip.delete()
        }
    }

    override fun onPostExecute(result: String?) {
        if (result != null) {
            Logger.getInstance().createFlurryLog("DownloadResources", "Resources not downloaded: $result")
        } else if (!activity.isFinishing) {
            // Start-up already moved on when the SHA was unchanged.
            controller.goToStartActivity()
        }
    }
}
