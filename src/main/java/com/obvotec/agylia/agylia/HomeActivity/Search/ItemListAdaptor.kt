package com.obvotec.agylia.agylia.HomeActivity.Search

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ItemListAdaptor(val items: ArrayList<com.obvotec.agylia.agylia.Data.Catalogue.CatalogueItem>, val context: android.content.Context, val type: SearchType) : RecyclerView.Adapter<ItemListAdaptor.ViewHolder>() {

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
