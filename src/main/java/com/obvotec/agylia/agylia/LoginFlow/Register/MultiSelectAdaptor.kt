/*
 * Backs a multi-choice list with one checkbox row per value. Tapping a row toggles the value in
 * selectedMap, which stays shared with whoever passed it in.
 */
package com.obvotec.agylia.agylia.LoginFlow.Register

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView

/** A checkbox row per value; [selectedMap] holds the checked ones, label to index. */
class MultiSelectAdaptor(val selectedMap: LinkedHashMap<String, Int>, val values: Array<String>) : RecyclerView.Adapter<MultiSelectAdaptor.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val check: CheckedTextView = view.findViewById(android.R.id.text1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false))
    }

    override fun getItemCount(): Int {
        return values.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val value = values[position]
        holder.check.text = value
        // State comes from the map rather than the recycled view, so reused holders show the right
        // check.
        holder.check.isChecked = selectedMap.containsKey(value)
        holder.itemView.setOnClickListener {
            // remove returns null only when the value was absent, so one lookup both unchecks and
            // adds; e.g. tapping B at position 1 twice stores B to 1, then removes it.
            if (selectedMap.remove(value) == null) {
                selectedMap[value] = position
            }
            holder.check.isChecked = selectedMap.containsKey(value)
        }
    }
}
