/*
 * Shows the stored home rows, ordered by index, each as a title, a see-all button and a horizontal
 * list of its items. The base LiveListFragment is given the Realm query and a factory that turns
 * the rows found into a RowAdaptor. Each row's own items come from RealmDB.rowItems and are shown
 * by ItemListAdaptor.
 */
package com.obvotec.agylia.agylia.HomeActivity.HomeFragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvotec.agylia.agylia.Data.Catalogue.HomeItem
import com.obvotec.agylia.agylia.HomeActivity.HomeActivity
import com.obvotec.agylia.agylia.HomeActivity.Search.ItemListAdaptor
import com.obvotec.agylia.agylia.R
import com.obvotec.agylia.agylia.HomeActivity.LiveListFragment
import com.obvotec.agylia.agylia.RealmDB
import io.realm.RealmResults

/** The home rows, each with its items and a "see all"; follows the stored catalogue. */
class HomeFragment : LiveListFragment<HomeItem>(R.layout.fragment_home, R.id.home_rows) {

    /**
     * Sorts by the index field, so stored indexes 2, 0, 1 are shown in the order 0, 1, 2.
     */
    override fun query(realmDB: RealmDB): RealmResults<HomeItem> = realmDB.realm.where(HomeItem::class.java).sort("index").findAll()

    override fun adapter(found: List<HomeItem>): RecyclerView.Adapter<*> = RowAdaptor(found)

    inner class RowAdaptor(val rows: List<HomeItem>) : RecyclerView.Adapter<RowAdaptor.ViewHolder>() {

        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val title: TextView = view.findViewById(R.id.row_title_txt)
            val seeAll: TextView = view.findViewById(R.id.see_all_btn)
            val items: RecyclerView = view.findViewById(R.id.row_items)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.home_row, parent, false))
        }

        override fun getItemCount(): Int = rows.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val row = rows[position]
            // The fragment's host must be a HomeActivity, or this cast throws.
            val activity = activity as HomeActivity
            holder.title.text = row.title
            holder.seeAll.text = activity.translateString("See all")
            // See all passes the row's index field, not its adapter position.
            holder.seeAll.setOnClickListener { activity.seeAll(row.index) }
            holder.items.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            // Each bind builds a new item adapter from rowItems for the row, and realmDB must not
            // be null here.
            holder.items.adapter = ItemListAdaptor(activity.realmDB!!.rowItems(row), activity)
        }
    }
}
