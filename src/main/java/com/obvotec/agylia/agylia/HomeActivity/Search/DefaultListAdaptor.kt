/*
 * Renders a list of strings in which index 0 is a heading, translated and bold, and every other
 * entry is a tappable type or category name. A tap packs the view mode and the tapped string into
 * a Bundle and navigates to SeeAllFragment, which reads them back under the same keys.
 */
package com.obvotec.agylia.agylia.HomeActivity.Search

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obvotec.agylia.agylia.BaseActivity
import com.obvotec.agylia.agylia.HomeActivity.SeeAllFragment.SeeAllFragment
import com.obvotec.agylia.agylia.R

/** A row per string, the header first; a tap on a type or category shows its items. */
class DefaultListAdaptor(val strings: ArrayList<String>, val activity: BaseActivity, val type: SearchType) :
    RecyclerView.Adapter<DefaultListAdaptor.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = view.findViewById(R.id.default_row_txt)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.default_list_row, parent, false))
    }

    override fun getItemCount(): Int = strings.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (position == 0) {
            holder.text.text = activity.translateString(strings[0])
            holder.text.setTypeface(null, Typeface.BOLD)
            // Clears any listener left on a recycled holder, so the header row never navigates.
            holder.itemView.setOnClickListener(null)
            return
        }
        holder.text.text = strings[position]
        // Reset to NORMAL because a holder that once showed the bold header may be reused for a
        // plain row.
        holder.text.setTypeface(null, Typeface.NORMAL)
        holder.itemView.setOnClickListener {
            val arguments = Bundle()
            arguments.putInt(SeeAllFragment.ISSEARCH_ARG,
                if (type == SearchType.TYPE) SeeAllFragment.TYPE_VIEW else SeeAllFragment.CATEGORY_VIEW)
            arguments.putString(SeeAllFragment.ITEMS_ARG, strings[position])
            activity.navController?.navigate(R.id.see_all_fragment_nav, arguments)
        }
    }
}
