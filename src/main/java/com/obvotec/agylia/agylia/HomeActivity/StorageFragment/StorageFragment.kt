/*
 * Lists the catalogue items whose downloadState is stored as DOWNLOADED. Because the query is
 * live, an item appears here or leaves as soon as its stored state changes.
 */
package com.obvotec.agylia.agylia.HomeActivity.StorageFragment

import androidx.recyclerview.widget.RecyclerView
import com.obvotec.agylia.agylia.Data.Catalogue.CatalogueItem
import com.obvotec.agylia.agylia.HomeActivity.Search.ItemListAdaptor
import com.obvotec.agylia.agylia.R
import com.obvotec.agylia.agylia.Util.DownloadState
import com.obvotec.agylia.agylia.HomeActivity.LiveListFragment
import com.obvotec.agylia.agylia.RealmDB
import io.realm.RealmResults

/** The downloaded items; follows the stored download states. */
class StorageFragment : LiveListFragment<CatalogueItem>(R.layout.fragment_storage, R.id.storage_list) {

    override fun query(realmDB: RealmDB): RealmResults<CatalogueItem> =
        realmDB.realm.where(CatalogueItem::class.java).equalTo("downloadState", DownloadState.DOWNLOADED.toString()).findAll()

    override fun adapter(found: List<CatalogueItem>): RecyclerView.Adapter<*> = ItemListAdaptor(found, requireActivity())
}
