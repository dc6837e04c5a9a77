package com.obvotec.agylia.agylia.HomeActivity.ViewContentFragment

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class EventSessionsAdapter(val fragment: EventItemFragment, val sessions: List<com.obvotec.agylia.agylia.Data.Catalogue.Session>) : RecyclerView.Adapter<EventSessionsAdapter.ViewHolder>() {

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
