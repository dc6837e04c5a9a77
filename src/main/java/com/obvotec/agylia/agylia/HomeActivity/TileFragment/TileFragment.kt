/*
 * Follows every stored catalogue item but shows only the items the activity's tiles refer to, in
 * tile order.
 */
package com.obvotec.agylia.agylia.HomeActivity.TileFragment

import androidx.recyclerview.widget.RecyclerView
import com.obvotec.agylia.agylia.Data.Catalogue.CatalogueItem
import com.obvotec.agylia.agylia.HomeActivity.HomeActivity
import com.obvotec.agylia.agylia.HomeActivity.LiveListFragment
import com.obvotec.agylia.agylia.HomeActivity.Search.ItemListAdaptor
import com.obvotec.agylia.agylia.R
import com.obvotec.agylia.agylia.RealmDB
import io.realm.RealmResults

/** The configuration's tiles: a row per tile's item; a tap shows the item. Follows the stored catalogue. */
class TileFragment : LiveListFragment<CatalogueItem>(R.layout.fragment_tiles, R.id.tile_list) {

    override fun query(realmDB: RealmDB): RealmResults<CatalogueItem> = realmDB.realm.where(CatalogueItem::class.java).findAll()

    override fun adapter(found: List<CatalogueItem>): RecyclerView.Adapter<*> {
        val activity = activity as HomeActivity
        // Flattens every tile group's tiles and maps each tile to the first found item with the
        // same id. Tiles with no stored item are dropped, an item tiled twice appears twice, and
        // no tiles gives an empty list.
        val items = activity.getTiles().orEmpty().flatMap { it.tiles }.mapNotNull { tile -> found.firstOrNull { it.id == tile.itemId } }
        return ItemListAdaptor(items, activity)
    }
}
