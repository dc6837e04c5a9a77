/*
 * Binds each Attachment's filename into a row. On a tap it asks CloudContentService for the
 * attachment's launch address for the given itemId, then hands that address to the HomeActivity
 * controller to open as a web file. The lookup answers through a callback, and a null result opens
 * nothing.
 */
package com.obvotec.agylia.agylia.HomeActivity.NotificationFragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obvotec.agylia.agylia.BaseActivity
import com.obvotec.agylia.agylia.Data.Attachment
import com.obvotec.agylia.agylia.HomeActivity.HomeActivity
import com.obvotec.agylia.agylia.R
import com.obvotec.agylia.agylia.Service.CloudContent.CloudContentService

/** A row per attachment of an item; a tap fetches the attachment's address and opens it. */
open class AttachmentAdaptor(val itemId: String, val attachments: List<Attachment>, val context: Context) :
    RecyclerView.Adapter<AttachmentAdaptor.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val parent: View = view
        /**
         * The lookup returns null if the inflated row lacks this id; onBindViewHolder asserts a
         * value with !!.
         */
        val textView: TextView? = view.findViewById(R.id.attachment_name_txt)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.attachment_item_layout, parent, false))
    }

    override fun getItemCount(): Int = attachments.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val attachment = attachments[position]
        holder.textView!!.text = attachment.filename
        holder.parent.setOnClickListener {
            // The context is cast to BaseActivity for the service and to HomeActivity for opening,
            // so any other kind of context throws ClassCastException on a tap.
            CloudContentService((context as BaseActivity).agyliaApplication).fetchAttachmentUrl(attachment, itemId) { found ->
                found?.let { (context as HomeActivity).controller.openWebfile(it.launchUrl, attachment.filename) }
            }
        }
    }
}
