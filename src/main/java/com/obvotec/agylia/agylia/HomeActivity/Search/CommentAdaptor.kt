package com.obvotec.agylia.agylia.HomeActivity.Search

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class CommentAdaptor(val comments: MutableList<com.obvotec.agylia.agylia.Data.Catalogue.TaskComment>, val context: android.content.Context) : RecyclerView.Adapter<CommentAdaptor.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        TODO("skeleton")
    }

    override fun getItemCount(): Int {
        TODO("skeleton")
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        TODO("skeleton")
    }
}
