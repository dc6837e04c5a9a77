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
        const val CONTENT = "agylia-content"
        const val ATTACHMENTS = "agylia-attachments"
        const val EVIDENCE = "agylia-evidence"
    }

    private fun request(fileName: String, container: String, callback: CloudContentCallback, found: (ContentRequestResponse) -> Unit) {
        val service = app.getService("papi")!!
        CloudContentAPIManager(service.serviceAddress, service.servicePort, app.getApplicationScope()!!)
            .getDownloadUrl(CloudContentRequest(fileName, container), object : Callback<ContentRequestResponse> {
                override fun onResponse(call: Call<ContentRequestResponse>, response: Response<ContentRequestResponse>) {
                    if (response.isSuccessful) {
                        found(response.body()!!)
                    } else {
                        Logger.getInstance().createFlurryLog("CloudContentService", "No url for $fileName: " + response.code())
                        callback.downloadStopped()
                    }
                }

                override fun onFailure(call: Call<ContentRequestResponse>, t: Throwable) {
                    Logger.getInstance().createFlurryLog("CloudContentService", "No url for $fileName: " + t.message)
                    callback.downloadStopped()
                }
            })
    }

    /** The item's zip to download, or the file it opens from. */
    fun fetchItemDownloadUrls(item: CatalogueItem, callback: CloudContentCallback, forDownload: Boolean) {
        val file = if (forDownload) "item.zip" else item.originalFilename ?: "index.html"
        request(item.id + "/" + file, CONTENT, callback) { callback.foundItemDownloadUrl(item, it) }
    }

    fun fetchAttachmentDownloadUrl(attachment: Attachment, itemId: String, callback: CloudContentCallback) {
        request(itemId + "/" + attachment.launchPath, ATTACHMENTS, callback) {
            callback.foundAttachmentDownloadUrl(attachment.filename, it.launchUrl, it)
        }
    }

    fun fetchTaskEvidenceURL(attachment: Attachment, itemId: String, callback: CloudContentCallback) {
        request(itemId, EVIDENCE, callback) {
            callback.foundTaskEvidenceURL(attachment, attachment.filename, it.launchUrl, itemId, it)
        }
    }
}
