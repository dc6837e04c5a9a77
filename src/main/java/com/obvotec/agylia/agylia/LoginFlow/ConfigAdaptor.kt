/*
 * Turns a list of button names into tappable rows, with each label passed through the activity's
 * translation. A tap is dispatched to LoginController by the untranslated name.
 */
package com.obvotec.agylia.agylia.LoginFlow

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obvotec.agylia.agylia.R

/** A row per line of user-info/order.txt; a tap does what the line names. */
class ConfigAdaptor(val controller: LoginController, val buttons: ArrayList<String>) : RecyclerView.Adapter<ConfigAdaptor.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = view.findViewById(android.R.id.text1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false))
    }

    override fun getItemCount(): Int {
        return buttons.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val button = buttons[position]
        holder.text.text = controller.activity.translateString(button)
        holder.itemView.setOnClickListener {
            // Matching uses the exact English names, so only Certificates, Storage and News act;
            // any other entry is shown but ignores taps.
            when (button) {
                "Certificates" -> controller.showCerts()
                "Storage" -> controller.startManageStoreActivity()
                "News" -> controller.activity.navController?.navigate(R.id.rssFragment)
            }
        }
    }
}
