package com.obvotec.agylia.agylia.HomeActivity.TileFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvotec.agylia.agylia.Data.Catalogue.CatalogueItem
import com.obvotec.agylia.agylia.HomeActivity.HomeActivity
import com.obvotec.agylia.agylia.HomeActivity.Search.ItemListAdaptor
import com.obvotec.agylia.agylia.HomeActivity.Search.SearchType
import com.obvotec.agylia.agylia.R
import io.realm.RealmChangeListener
import io.realm.RealmResults

/** The configuration's tiles: a row per tile's item; a tap shows the item. Follows the stored catalogue. */
class TileFragment : Fragment() {

    private var catalogue: RealmResults<CatalogueItem>? = null
    private val catalogueChanged = RealmChangeListener<RealmResults<CatalogueItem>> { show() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_tiles, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.tile_list).layoutManager = LinearLayoutManager(activity)
        catalogue = (activity as HomeActivity).realmDB!!.realm.where(CatalogueItem::class.java).findAll()
        catalogue!!.addChangeListener(catalogueChanged)
        show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        catalogue?.removeAllChangeListeners()
    }

    private fun show() {
        val activity = activity as HomeActivity
        val items = ArrayList(activity.getTiles().orEmpty().flatMap { it.tiles }
            .mapNotNull { activity.realmDB!!.getCatalogItemViaIdOrNull(it.itemId) })
        view?.findViewById<RecyclerView>(R.id.tile_list)?.adapter = ItemListAdaptor(items, activity, SearchType.TYPE)
    }
}
