package com.obvotec.agylia.agylia.Tincan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.obvotec.agylia.agylia.Data.Catalogue.CatalogueItem
import com.obvotec.agylia.agylia.HomeActivity.HomeActivity
import com.obvotec.agylia.agylia.Service.CloudContent.CloudContentService
import io.realm.RealmChangeListener
import io.realm.RealmResults

/** The focused tile's TinCan content in a web view; back goes back in its history (HomeActivity). */
class FocusedTinCanFragment : Fragment() {

    lateinit var webView: WebView

    private var item: RealmResults<CatalogueItem>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        webView = WebView(requireContext())
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Links of the content open in this view, so back can return to them.
        webView.webViewClient = WebViewClient()
        return webView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = activity as HomeActivity
        // The catalogue may still be on its way: the content opens once the tile's item is stored.
        item = activity.realmDB!!.realm.where(CatalogueItem::class.java)
            .equalTo("id", activity.controller.focusedTile?.itemId ?: "").findAll()
        item!!.addChangeListener(RealmChangeListener { open() })
        open()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        item?.removeAllChangeListeners()
    }

    private fun open() {
        val found = item?.firstOrNull() ?: return
        item?.removeAllChangeListeners()
        CloudContentService((activity as HomeActivity).agyliaApplication).fetchItemUrl(found, false) { answer ->
            answer?.let { webView.loadUrl(it.launchUrl) }
        }
    }
}
