/*
 * Looks up download details in cloud content for catalogue items, attachments and task evidence.
 * Each public method builds a file path and picks one of the three containers. request then asks
 * the papi service's CloudContentAPIManager and passes the body, or null on failure, to a lambda
 * or a CloudContentCallback.
 */
package com.obvotec.agylia.agylia.Service.CloudContent

import com.obvotec.agylia.agylia.AgyliaApplication
import com.obvotec.agylia.agylia.Data.Attachment
import com.obvotec.agylia.agylia.Data.Catalogue.CatalogueItem
import com.obvotec.agylia.agylia.Util.Logger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Finds where the content of items, attachments and task evidence can be fetched. */
class CloudContentService(val app: AgyliaApplication) {

    companion object {
        const val CONTENT = "app-content"
        const val ATTACHMENTS = "app-attachments"
        const val EVIDENCE = "app-evidence"
    }

    /** [found] gets cloud content's answer for the file, or null when there is none. */
    private fun request(fileName: String, container: String, found: (ContentRequestResponse?) -> Unit) {
        // A service named papi must be stored, or !! throws.
        val service = app.getService("papi")!!
        CloudContentAPIManager(service.serviceAddress, service.servicePort, app.getApplicationScope())
            .getDownloadUrl(CloudContentRequest(fileName, container), object : Callback<ContentRequestResponse> {
                override fun onResponse(call: Call<ContentRequestResponse>, response: Response<ContentRequestResponse>) {
                    // Error answers are only logged; their body() is null, so found still gets
                    // null.
                    if (!response.isSuccessful) {
                        Logger.getInstance().createFlurryLog("CloudContentService", "No url for $fileName: " + response.code())
                    }
                    found(response.body())
                }

                override fun onFailure(call: Call<ContentRequestResponse>, t: Throwable) {
                    Logger.getInstance().createFlurryLog("CloudContentService", "No url for $fileName: " + t.message)
                    found(null)
                }
            })
    }

    /** The item's zip to download, or the file it opens from. */
    fun fetchItemUrl(item: CatalogueItem, forDownload: Boolean, found: (ContentRequestResponse?) -> Unit) {
        // The else branch takes the whole elvis, so the download path is id/item.zip and the open
        // path is id/originalFilename. With no filename it is id/index.html, e.g. 42/index.html.
        request(item.id + "/" + if (forDownload) "item.zip" else item.originalFilename ?: "index.html", CONTENT, found)
    }

    fun fetchItemDownloadUrls(item: CatalogueItem, callback: CloudContentCallback, forDownload: Boolean) {
        fetchItemUrl(item, forDownload) { if (it == null) callback.downloadStopped() else callback.foundItemDownloadUrl(item, it) }
    }

    fun fetchAttachmentUrl(attachment: Attachment, itemId: String, found: (ContentRequestResponse?) -> Unit) {
        request(itemId + "/" + attachment.launchPath, ATTACHMENTS, found)
    }

    fun fetchTaskEvidenceURL(attachment: Attachment, itemId: String, callback: CloudContentCallback) {
        // Evidence is looked up by item id alone, and the callback gets launchUrl, with the item
        // id passed as host.
        request(itemId, EVIDENCE) {
            if (it == null) callback.downloadStopped() else callback.foundTaskEvidenceURL(attachment, attachment.filename, it.launchUrl, itemId, it)
        }
    }
}
