/*
 * Receives CloudContentService results: found item, attachment or task evidence details, and
 * download progress. downloadStopped is called when a lookup comes back with no answer.
 */
package com.obvotec.agylia.agylia.Service.CloudContent

import com.obvotec.agylia.agylia.Data.Attachment
import com.obvotec.agylia.agylia.Data.Catalogue.CatalogueItem

interface CloudContentCallback {
    fun foundItemDownloadUrl(item: CatalogueItem, requestResponse: ContentRequestResponse)
    fun foundAttachmentDownloadUrl(name: String, url: String, requestResponse: ContentRequestResponse)
    fun foundTaskEvidenceURL(attachment: Attachment, name: String, url: String, host: String, requestResponse: ContentRequestResponse)
    fun publishProgress(progress: Int)
    fun downloadStopped()
}
