/*
 * Downloads one catalogue item over HTTP on a background thread, writing it to the path given as
 * the second execute argument and unpacking it into the item's download folder when the URL or
 * path contains ".zip". onPreExecute takes a partial wake lock, doInBackground streams and unzips,
 * onProgressUpdate forwards percentages to the DownloadManager, and onPostExecute or onCancelled
 * releases the lock. When the folder holds a manifest.json, or isVimeo was passed in,
 * onPostExecute rewrites the manifest to point at a local video.mp4, asks VimeoAPIManager for the
 * video's file link and hands it to a DownloadTask, which reports back through downloadFinished or
 * downloadFail. editManifest fills vimeoRef, and the Vimeo request reads it right after, so
 * changeManifest must run first.
 */
package com.obvotec.agylia.agylia.Util

import android.content.Context
import android.os.AsyncTask
import android.os.PowerManager
import android.util.Log
import com.obvotec.agylia.agylia.AgyliaApplication
import com.obvotec.agylia.agylia.Data.Catalogue.CatalogueItem
import com.obvotec.agylia.agylia.Data.Vimeo
import com.obvotec.agylia.agylia.Service.vimeoService.VimeoAPIManager
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Downloader Class
 *
 * Creates a class that extends the AsyncTask class to perform downloads
 * in background
 *
 */
class DownloadItemTask
/**
 * Downloads maceted content in background
 * @param app: Application
 * @param context Application which wants to download assets
 * @param catalogueItem Catalogue item being downloaded
 * @param isVimeo true if is a vimeo video.
 */
(var app: AgyliaApplication, context: Context?, val catalogueItem: CatalogueItem, private val downloadManager: DownloadManager, var isVimeo: Boolean = false) : AsyncTask<String, Int, String>(), DownloadTaskInterface {
    private val itemId: String
    // Kept as a field so onCancelled can disconnect it; a non-null value also tells onCancelled
    // that a transfer was started and a partial file may exist.
    internal var connection: HttpURLConnection? = null
    // Also read on the main thread by onProgressUpdate, where it scales the reported percentage.
    private var needsUnzip: Boolean = false
    private var itemUrl: String? = null
    private var itemToDownload: String? = null
    // Computed once in init and used as the unzip target. The manifest path is built by appending
    // "manifest.json" directly, so it only lands inside the folder if this value ends with a
    // separator.
    private var downloadFolder: String? = null
    private var downloadState = DownloadState.QUEUED
    private var mWakeLock: PowerManager.WakeLock? = null
    private var context: Context? = null
    // Last percentage sent to the manager. It starts at -1, so the first update is always
    // forwarded, and repeated values are dropped.
    private var lastStatus = -1
    // Empty until editManifest extracts the video reference from the manifest.
    private var vimeoRef = ""
    init {
        this.itemId = catalogueItem.id
        this.context = context
        // The !! throws at construction if a null context is passed, even though the parameter is
        // nullable.
        this.downloadFolder = catalogueItem.getDownloadFolder(context!!)
    }
    // Expects sUrl[0] to be the source URL and sUrl[1] the local file path. It returns null on
    // success or cancellation and an error string otherwise; onPostExecute treats any non-null
    // result as failure.
    override fun doInBackground(vararg sUrl: String?): String? {
        var count: Int
        downloadState = DownloadState.DOWNLOADING
        val firstUrl = sUrl[0]
        itemUrl = firstUrl
        itemToDownload = sUrl[1]

        needsUnzip = true
        // A plain substring test, so a URL such as ".../item.zip?x=1" also counts as a zip.
        if (! firstUrl!!.contains(".zip")) {
            needsUnzip = false
        }

        // Create the path, then remove the leaf entry so the file can be written there
        val newPath = File(itemToDownload)
        newPath.mkdirs()
        if (newPath.exists()) {
            newPath.delete()
        }

        var input: InputStream? = null
        var output: FileOutputStream? = null

        try {
            val url = URL(itemUrl)
            connection = url.openConnection() as HttpURLConnection
            connection!!.connect()
            // Handle response error
            if (connection!!.responseCode != HttpURLConnection.HTTP_OK) {
                // Any non-200 code ends the task with a message such as "Server returned HTTP 404
                // Not Found", and the finally block still closes the connection.
                return ("Server returned HTTP " + connection!!.responseCode
                        + " " + connection!!.responseMessage)
            }

            // This is -1 when the server sends no length, and then no progress is published.
            val fileLength = connection!!.contentLength
            // Download the file
            input = connection!!.inputStream
            output = FileOutputStream(newPath)

            val data = ByteArray(4096)
            var total: Long = 0
            count = input!!.read(data)

            while (count != -1) {
                // Check if cancelled
                if (isCancelled) {
                    input!!.close()
                    // After cancellation AsyncTask calls onCancelled instead of onPostExecute,
                    // which deletes the partial file. The finally block closes the output.
                    return null
                }
                total += count.toLong()
                // Publish Progress
                if (fileLength > 0) {
                    // Long arithmetic keeps total*100 from overflowing on large files; for
                    // example, 250,000 of 1,000,000 bytes gives 25.
                    publishProgress((total * 100 / fileLength).toInt())
                }
                output!!.write(data, 0, count)
                if (isCancelled) {
                    break
                }
                count = input!!.read(data)
            }
        }  catch (e: Exception){
            // Catches failures from the connection and the copy loop, not only from zip handling,
            // and returns their text as the failure result.
            Log.e(TAG, "Error extracting ZIP", e)
            return e.toString()
        } finally {
            try {
                if (output != null) {
                    output!!.close()
                }
                if (input != null) {
                    input!!.close()
                }
            } catch (ignored: IOException) {
            }

            if (connection != null) {
                connection!!.disconnect()
            }

        }

        // If zip, unzip
        if (needsUnzip || newPath.path.contains(".zip")) {
            try {
                unzip(itemToDownload, downloadFolder)
            } catch (e: Exception) {
                e.printStackTrace()
                return e.toString()
            }

        }
        // The presence of a manifest in the extracted folder switches onPostExecute to the Vimeo
        // flow.
        isVimeo = isVimeo || File(downloadFolder + "manifest.json").exists()

        return null
    }

    override fun onPreExecute() {
        super.onPreExecute()
        val pm = context!!.getSystemService(Context.POWER_SERVICE) as PowerManager
        // A partial wake lock keeps the CPU running while the download runs; onPostExecute or
        // onCancelled releases it.
        mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                javaClass.name)
        mWakeLock!!.acquire()
    }

    override fun onProgressUpdate(vararg values: Int?) {
        super.onProgressUpdate(*values)
        var progressVal = values[0]
        if (needsUnzip) {
            // For zips, the download fills only 90% of the bar, so a raw 100 is reported as 90 and
            // a 50 as 45.
            progressVal = (progressVal!! * .90f).toInt()
        }

        if (lastStatus != progressVal) {
            downloadManager.updateDownloadProgress(catalogueItem, DownloadState.DOWNLOADING, progressVal!!)
            lastStatus = progressVal!!
        }
    }


    override fun onPostExecute(result: String?) {
        // Released before any branch runs, so the follow-up Vimeo download runs without this lock.
        mWakeLock!!.release()
        if (result != null) {
            // Mark job as default
            downloadManager.updateDownloadProgress(catalogueItem, DownloadState.DEFAULT, 0)
        } else if (isVimeo) {
            val path = downloadFolder + "manifest.json"
            changeManifest(path)
            downloadManager.updateDownloadProgress(catalogueItem, DownloadState.DOWNLOADING, 0)
            // The !! throws if the application scope has not been set.
            val vimeoAPIManager = VimeoAPIManager("bearer " + app.applicationScope!!.vimeoToken, vimeoRef, context!!)
            vimeoAPIManager.getVideoInfo(vimeoRef, object : Callback<Vimeo> {
                override fun onResponse(call: Call<Vimeo>, response: Response<Vimeo>) {
                    if (response.isSuccessful) {
                        // Uses the link of the first file entry in the response.
                        val url = response.body()!!.file!![0].link.toString()
                        // Passes this task as the callback, so the DownloadTask finishes the job
                        // through downloadFinished or downloadFail.
                        val downloader = DownloadTask(downloadManager, vimeoAPIManager.context, catalogueItem, "video.mp4", url, this@DownloadItemTask)
                        downloader.execute(catalogueItem.getDownloadFolder(vimeoAPIManager.context))
                    } else {
                        downloadFail()
                    }
                }

                override fun onFailure(call: Call<Vimeo>, t: Throwable) {
                    Log.v(TAG, "getVideoInfo failed: $t")
                    downloadFail()
                }
            })
        } else {
            // Mark job as completed
            downloadManager.updateDownloadProgress(catalogueItem, DownloadState.DOWNLOADED, 100)
            // Remove Task from Download Manager
            downloadManager.completeDownloadTask(this)
        }
        // Cleared on every branch; the asynchronous Vimeo callback uses the context held by
        // VimeoAPIManager instead.
        this.context = null
    }

    override fun onCancelled() {
        super.onCancelled()
        // Uses ?. because the lock exists only if onPreExecute ran.
        mWakeLock?.release()
        if (connection != null) {
            connection!!.disconnect()
            // Removes only the downloaded file, not anything already extracted.
            val file = File(itemToDownload)
            if (file.exists()) {
                file.delete()
            }
        }
    }

    /**
     * Automatically unzips a zip file into the designated directory
     *
     * @param zipFile File in zip format to unzip
     * @param targetDirectory directory where the unzipped files will be saved
     * @throws IOException Error
     */
    @Throws(IOException::class)
    private fun unzip(zipFile: String?, targetDirectory: String?) {
        var zis: ZipInputStream? = null
        try {
            zis = ZipInputStream(
                    BufferedInputStream(FileInputStream(zipFile)))
            var ze: ZipEntry? = zis.nextEntry
            val buffer = ByteArray(8192)
            // Every entry's canonical path must equal this or lie under it. For example, with
            // target /data/a, the entry "../b/c" resolves to /data/b/c and aborts the whole
            // extraction with an IOException.
            val targetPath = File(targetDirectory ?: "").canonicalPath
            while (ze != null) {
                val file = File(targetDirectory, ze.name)
                val filePath = file.canonicalPath
                if (filePath != targetPath && !filePath.startsWith(targetPath + File.separator))
                    throw IOException("Entry is outside of the target directory: " + ze.name)
                // For file entries, this makes sure the parent directories exist before writing.
                val dir = if (ze.isDirectory) file else file.parentFile
                if (!dir.isDirectory && !dir.mkdirs())
                    throw FileNotFoundException("Failed to ensure directory: " + dir.absolutePath)
                if (ze.isDirectory) {
                    ze = zis.nextEntry
                    continue
                }

                // An existing file at this path is overwritten.
                val fout = FileOutputStream(file)
                try {
                    var count = zis.read(buffer)
                    while (count != -1) {
                        fout.write(buffer, 0, count)
                        count = zis.read(buffer)
                    }
                } finally {
                    fout.close()
                }

                ze = zis.nextEntry
            }
        } catch (e: Exception) {
            // Errors from the entry loop are logged and rethrown, so the item is not marked
            // downloaded.
            Log.e(TAG, "unzip: Error extracting item", e)
            throw e
        } finally {
            // Logged in finally, so it also appears when extraction failed.
            Log.i(TAG, "unzip: Unzip completed")
            if (zis != null) zis.close()
        }
    }
    // Parses the manifest text and prints both the object and a flat copy of its top-level values
    // to stdout. The rewrite itself works on the JSONObject.
    fun jsonToMap(path: String?, manifest: String?) {

        var map = HashMap<String, String>()
        var json: JSONObject

        // Throws JSONException on malformed text; changeManifest catches it.
        json = JSONObject(manifest)

        // Convert JSONObject to Map
        val keys = json.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            val value = json.getString(key)
            map[key] = value
        }

        System.out.println("json : $json")
        System.out.println("map : $map")

        editManifest(path, json)
    }

    fun  changeManifest(path: String) {

        // A missing or malformed manifest is logged and leaves vimeoRef empty, so the video info
        // request fails and the download is marked failed.
        try {

            val manifest = File(path)
            val fi = FileInputStream(manifest)
            val sb = StringBuilder()
            val mainContent: String

            // Lines are joined without separators, which does not change valid JSON.
            val bufReader = BufferedReader(InputStreamReader(fi))
            var line: String? = bufReader.readLine()
            while (line != null) {
                sb.append(line)
                line = bufReader.readLine()
            }
            fi.close()
            mainContent = sb.toString()
            jsonToMap(path, mainContent)
        } catch (e: Exception) {
            Log.e(TAG, "changeManifest: Error reading manifest", e)
        }
}

    // Requires a "source" object with a "url"; otherwise it throws, and changeManifest logs the
    // error. A url ending "/video/12345" after the removed player prefix leaves vimeoRef as
    // "12345". The new url "video.mp4" matches the file name the follow-up DownloadTask writes.
    @Throws(JSONException::class)
    fun editManifest (path: String?, jObject : JSONObject) {
        var source = jObject.get("source") as JSONObject
        val vimeoLink = source.get("url")
        vimeoRef = vimeoLink.toString().replace("https://player.vimeo.com/video/", "")
        source.put("hint", "HTML5")
        source.put("url", "video.mp4")

        createAndSaveFile(path!!, jObject.toString())
    }

    // Overwrites the manifest in place. An IOException is only printed, so the flow continues with
    // vimeoRef already set.
    fun createAndSaveFile(path: String, json: String?) {
        try {
            val writer = FileWriter(path)
            writer.write(json)
            writer.flush()
            writer.close()

        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    // Called by the follow-up DownloadTask and ends the job the same way the non-Vimeo branch of
    // onPostExecute does.
    override fun downloadFinished() {
        downloadManager.updateDownloadProgress(catalogueItem, DownloadState.DOWNLOADED, 100)
        downloadManager.completeDownloadTask(this)

    }

    // Resets the item to DEFAULT without calling completeDownloadTask, like the error branch of
    // onPostExecute.
    override fun downloadFail() {
        downloadManager.updateDownloadProgress(catalogueItem, DownloadState.DEFAULT, 0)
    }

    companion object {
        private val TAG = "DownloadItemTask"
    }

}
