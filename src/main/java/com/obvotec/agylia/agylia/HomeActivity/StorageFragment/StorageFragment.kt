package com.obvotec.agylia.agylia.HomeActivity.StorageFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvotec.agylia.agylia.BaseActivity
import com.obvotec.agylia.agylia.Data.Catalogue.CatalogueItem
import com.obvotec.agylia.agylia.HomeActivity.Search.ItemListAdaptor
import com.obvotec.agylia.agylia.HomeActivity.Search.SearchType
import com.obvotec.agylia.agylia.R
import com.obvotec.agylia.agylia.Util.DownloadState
import io.realm.RealmChangeListener
import io.realm.RealmResults

/** The downloaded items; follows the stored download states. */
class StorageFragment : Fragment() {

    private var downloaded: RealmResults<CatalogueItem>? = null
    private val downloadsChanged = RealmChangeListener<RealmResults<CatalogueItem>> { show() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_storage, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.storage_list).layoutManager = LinearLayoutManager(context)
        downloaded = (activity as BaseActivity).realmDB!!.realm.where(CatalogueItem::class.java)
            .equalTo("downloadState", DownloadState.DOWNLOADED.toString()).findAll()
        downloaded!!.addChangeListener(downloadsChanged)
        show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        downloaded?.removeAllChangeListeners()
    }

    private fun show() {
        view?.findViewById<RecyclerView>(R.id.storage_list)?.adapter =
            ItemListAdaptor(ArrayList(downloaded!!), requireActivity(), SearchType.TYPE)
    }
}
