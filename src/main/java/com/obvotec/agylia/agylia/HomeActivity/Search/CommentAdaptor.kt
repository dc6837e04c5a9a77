/*
 * Adapts a list of TaskComment records to comment_adaptor_row rows, one per comment, with no click
 * handling. The commenter id and the timestamp are shown as stored, without formatting.
 */
package com.obvotec.agylia.agylia.HomeActivity.Search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obvotec.agylia.agylia.Data.Catalogue.TaskComment
import com.obvotec.agylia.agylia.R

/** A row per comment of a task: the text, who wrote it and when. */
class CommentAdaptor(val comments: MutableList<TaskComment>, val context: Context) : RecyclerView.Adapter<CommentAdaptor.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val comment: TextView = view.findViewById(R.id.comment_txt)
        val commenter: TextView = view.findViewById(R.id.commenter_txt)
        val time: TextView = view.findViewById(R.id.comment_time_txt)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflates with the constructor's context rather than the parent's, so row theming follows
        // that context.
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.comment_adaptor_row, parent, false))
    }

    override fun getItemCount(): Int = comments.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val comment = comments[position]
        holder.comment.text = comment.comment
        holder.commenter.text = comment.commenterId
        holder.time.text = comment.timestamp
    }
}
