/*
 * Shows a curriculum's items as rows that share ItemListAdaptor's view holder, greyed and labelled
 * locked when the item or the whole curriculum is locked. lockContent switches every row to locked
 * at once by setting a flag and rebinding all rows. Nothing in this class sets the flag back to
 * false.
 */
package com.obvotec.agylia.agylia.HomeActivity.ViewContentFragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obvotec.agylia.agylia.BaseActivity
import com.obvotec.agylia.agylia.Data.Catalogue.CatalogueItem
import com.obvotec.agylia.agylia.Data.Catalogue.Entire
import com.obvotec.agylia.agylia.HomeActivity.HomeActivity
import com.obvotec.agylia.agylia.HomeActivity.Search.ItemListAdaptor
import com.obvotec.agylia.agylia.R

/** The curriculum's entries in order (items[i] belongs to entries[i]); a locked entry does not open. */
class CurriculumItemAdaptor(val items: ArrayList<CatalogueItem>, entries: ArrayList<Entire>, val activity: BaseActivity) : RecyclerView.Adapter<ItemListAdaptor.ViewHolder>() {

    /** Set while the learner is not enrolled in the curriculum: every entry is locked. */
    private var contentLocked = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemListAdaptor.ViewHolder {
        return ItemListAdaptor.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_list_row, parent, false))
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ItemListAdaptor.ViewHolder, position: Int) {
        val item = items[position]
        // Either lock is enough, so an unlocked item inside a locked curriculum still shows as
        // locked.
        val locked = contentLocked || item.locked
        holder.name.text = item.name
        if (locked) {
            holder.type.setText(R.string.locked)
            // The locked label comes from a string resource and is then passed through the
            // activity's translation.
            activity.translateView(holder.type)
        } else {
            holder.type.text = item.friendlyType
        }
        // The alpha is set in both cases so that a recycled row does not keep the faded look.
        holder.itemView.alpha = if (locked) 0.5f else 1f
        holder.itemView.setOnClickListener {
            // The listener is set on every row, replacing any left on a recycled holder, but it
            // ignores taps on locked rows.
            if (!locked) {
                (activity as HomeActivity).controller.viewContent(item, false)
            }
        }
    }

    fun lockContent() {
        contentLocked = true
        // Rebinds every row so the new lock state shows at once.
        notifyDataSetChanged()
    }
}
