package com.obvotec.agylia.agylia.HomeActivity.NotificationFragment

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obvotec.agylia.agylia.Data.Attachment
import com.obvotec.agylia.agylia.R

open class AttachmentAdaptor(val itemId: String, val attachments: List<Attachment>, val context: Context) :
    RecyclerView.Adapter<AttachmentAdaptor.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val parent: View = view
        val textView: TextView? = view.findViewById(R.id.attachment_name_txt)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        TODO("landings")
    }

    override fun getItemCount(): Int = attachments.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        TODO("landings")
    }
}
