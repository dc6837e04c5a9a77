/*
 * Lists a task's evidence attachments with one extra "Remove all" row after them. Tapping a file
 * asks CloudContentService for its location, passing this adaptor as the callback.
 * foundTaskEvidenceURL then builds a tokenised URL and opens it through the home activity's
 * controller. Tapping "Remove all" sends one delete request per attachment and drops each
 * attachment from the shared list when its request succeeds, then refreshes. The context is cast
 * to BaseActivity and HomeActivity, so it must be a HomeActivity.
 */
package com.obvotec.agylia.agylia.HomeActivity.ViewContentFragment.TaskContent

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obvotec.agylia.agylia.AgyliaApplication
import com.obvotec.agylia.agylia.BaseActivity
import com.obvotec.agylia.agylia.Data.Attachment
import com.obvotec.agylia.agylia.Data.Catalogue.CatalogueItem
import com.obvotec.agylia.agylia.HomeActivity.HomeActivity
import com.obvotec.agylia.agylia.HomeActivity.NotificationFragment.AttachmentAdaptor
import com.obvotec.agylia.agylia.R
import com.obvotec.agylia.agylia.Service.CloudContent.CloudContentCallback
import com.obvotec.agylia.agylia.Service.CloudContent.CloudContentService
import com.obvotec.agylia.agylia.Service.CloudContent.ContentRequestResponse
import com.obvotec.agylia.agylia.Service.PAPIEndpoint.APIBody.Task.DeleteEvidenceBody
import com.obvotec.agylia.agylia.Service.PAPIEndpoint.PAPIEndpoint

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EvidenceAdaptor (itemId: String, attachments: List<Attachment>, context: Context) :
    AttachmentAdaptor(itemId, attachments, context), CloudContentCallback {


    /**
     * The extra row is the remove control: three attachments give four rows, with positions 0 to 2
     * showing filenames and position 3 showing "Remove all".
     */
    override fun getItemCount(): Int {
        return attachments!!.size + 1
    }

    override fun onBindViewHolder(holder: AttachmentAdaptor.ViewHolder, position: Int) {
        // Any position equal to the attachment count is the trailing remove row.
        if(position < attachments.size){
            holder.textView!!.text = attachments!![position].filename
            holder.textView.setTextColor(Color.BLACK)
            holder.parent.setOnClickListener {

                val cloudService = CloudContentService((context as BaseActivity).agyliaApplication)
                // The lookup is asynchronous, and its answer arrives in foundTaskEvidenceURL. The
                // position is captured when the row is bound, and each refresh binds rows again.
                cloudService.fetchTaskEvidenceURL(attachments!![position], itemId, this)

            }
        }else{

            holder.textView!!.text = "Remove all"
            holder.textView.setTextColor(Color.RED)
            holder.parent.setOnClickListener {
                /// Delete the attachments one by one
                val endpoint = PAPIEndpoint((context as HomeActivity).application as AgyliaApplication)
                // The profile is required; if it is missing, the assertion throws before any
                // request goes out.
                val realmUserProfile = (context as HomeActivity).getUserProfileFromRealm()!!
                // One delete request is sent per attachment without waiting for the previous one.
                // Results are logged, and each deleted attachment leaves the list.
                for(evidence in attachments){
                    // launchPath is what identifies the stored file to delete.
                    val body = DeleteEvidenceBody(itemId, realmUserProfile.ref, evidence.launchPath)
                    endpoint.deleteTaskEvidence(body, object :
                        Callback<Void> {
                        override fun onFailure(call: Call<Void>, t: Throwable) {
                            Log.e("Task API", "Error submitting")
                        }

                        override fun onResponse(call: Call<Void>, response: Response<Void>) {
                            if (response.isSuccessful) {
                                Log.e("Task API", "Submitting successful")
                                (attachments as MutableList<Attachment>).remove(evidence)
                                // After each removal the count shrinks by one, so with every
                                // delete succeeding only the "Remove all" row remains.
                                notifyDataSetChanged()
                            }
                        }

                    })
                }
            }
        }


    }


    override fun foundItemDownloadUrl(
        item: CatalogueItem,
        requestResponse: ContentRequestResponse
    ) {

        TODO("Not yet implemented")
    }

    /**
     * Left empty, because this adaptor requests only task evidence URLs.
     */
    override fun foundAttachmentDownloadUrl(
        name: String,
        url: String,
        requestResponse: ContentRequestResponse
    ) {

    }

    override fun foundTaskEvidenceURL(
        attachment: Attachment,
        name: String,
        url: String,
        host: String,
        requestResponse: ContentRequestResponse
    ) {
        val homeActivity = context as HomeActivity
        // Only the first host is used, and an empty hosts list throws here.
        val contentHost = requestResponse.hosts[0]
        val path = requestResponse.ref
        var evidenceUrl = "https://" + contentHost + "/" + host + "/" + path + homeActivity.agyliaApplication.userProfileService.userUID + "/" + attachment.launchPath + "?access_token=" + requestResponse.token + "&bypass_rewrite=true"

        homeActivity.controller.openWebfile(evidenceUrl, attachment.filename)
    }

    override fun publishProgress(progress: Int) {
        TODO("Not yet implemented")
    }

    override fun downloadStopped() {
        TODO("Not yet implemented")
    }

    /**
     * parent and view refer to the same row view. textView is null when the row layout lacks
     * attachment_name_txt.
     */
    class ViewHolder(view: View): RecyclerView.ViewHolder(view){
        var view = view
        var parent = view
        val textView: TextView? = view.findViewById(R.id.attachment_name_txt)
    }
}
