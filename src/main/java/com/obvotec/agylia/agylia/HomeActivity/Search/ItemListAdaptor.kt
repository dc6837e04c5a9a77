/*
 * Shows catalogue items as rows of name and type. Its nested ViewHolder is shared with other
 * adapters that inflate the same item_list_row layout. A tap hands the item to the HomeActivity
 * controller's viewContent, with false as the second argument.
 */
package com.obvotec.agylia.agylia.HomeActivity.Search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obvotec.agylia.agylia.Data.Catalogue.CatalogueItem
import com.obvotec.agylia.agylia.HomeActivity.HomeActivity
import com.obvotec.agylia.agylia.R

/** A row per item, its name and type; a tap shows the item's landing. */
class ItemListAdaptor(val items: List<CatalogueItem>, val context: Context, type: SearchType = SearchType.TYPE) :
    RecyclerView.Adapter<ItemListAdaptor.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.item_name_txt)
        val type: TextView = view.findViewById(R.id.item_type_txt)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_list_row, parent, false))
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.name.text = item.name
        holder.type.text = item.friendlyType
        // The context must be a HomeActivity; a plain Context throws on a tap.
        holder.itemView.setOnClickListener { (context as HomeActivity).controller.viewContent(item, false) }
    }
}
