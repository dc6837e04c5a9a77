package com.obvotec.agylia.agylia.HomeActivity.TileFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvotec.agylia.agylia.HomeActivity.HomeActivity
import com.obvotec.agylia.agylia.HomeActivity.Search.ItemListAdaptor
import com.obvotec.agylia.agylia.HomeActivity.Search.SearchType
import com.obvotec.agylia.agylia.R

/** The configuration's tiles: a row per tile's item; a tap shows the item. */
class TileFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_tiles, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = activity as HomeActivity
        val items = ArrayList(activity.getTiles().orEmpty().flatMap { it.tiles }
            .mapNotNull { activity.realmDB!!.getCatalogItemViaIdOrNull(it.itemId) })
        val list = view.findViewById<RecyclerView>(R.id.tile_list)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = ItemListAdaptor(items, activity, SearchType.TYPE)
    }
}
