/*
 * Downloads url into fileName under the folder given in params[0], on a background thread. It
 * reports percent progress and returns null on success or an error text on failure. Progress goes
 * to the DownloadManager as DOWNLOADING. The result goes to the listener as downloadFinished, or
 * as downloadFail after the failure is logged.
 */
package com.obvotec.agylia.agylia.Util

import android.content.Context
import android.os.AsyncTask
import com.obvotec.agylia.agylia.Data.Catalogue.CatalogueItem
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** Fetches one file of an item into its folder (params[0]), then tells the listener how it went. */
class DownloadTask(val downloadManager: DownloadManager, context: Context, val item: CatalogueItem, val fileName: String, val url: String, val listener: DownloadTaskInterface) :
    AsyncTask<String, Int, String?>() {
    override fun doInBackground(vararg params: String?): String? {
        val file = File(params[0], fileName)
        var connection: HttpURLConnection? = null
        return try {
            file.parentFile!!.mkdirs()
            connection = URL(url).openConnection() as HttpURLConnection
            // Any status other than 200 is a failure. This early return happens before the file is
            // written, and finally still closes the connection.
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                return "Server returned HTTP " + connection.responseCode + " " + connection.responseMessage
            }
            val fileLength = connection.contentLength
            connection.inputStream.use { input ->
                file.outputStream().use { output ->
                    val data = ByteArray(4096)
                    var total = 0L
                    var count = input.read(data)
                    while (count != -1) {
                        output.write(data, 0, count)
                        total += count
                        // Percent of the known length: 2048 of 8192 bytes gives 25. An unknown
                        // length of -1 publishes nothing. total is a Long, so total * 100 cannot
                        // overflow for files over about 21 MB.
                        if (fileLength > 0) publishProgress((total * 100 / fileLength).toInt())
                        count = input.read(data)
                    }
                }
            }
            null
        } catch (e: Exception) {
            // A partly written file is removed, so a failed download leaves no file behind.
            file.delete()
            e.toString()
        } finally {
            connection?.disconnect()
        }
    }

    override fun onProgressUpdate(vararg values: Int?) {
        downloadManager.updateDownloadProgress(item, DownloadState.DOWNLOADING, values[0]!!)
    }

    override fun onPostExecute(result: String?) {
        if (result == null) {
            listener.downloadFinished()
        } else {
            Logger.getInstance().createFlurryLog("DownloadTask", "$fileName not downloaded: $result")
            listener.downloadFail()
        }
    }
}
