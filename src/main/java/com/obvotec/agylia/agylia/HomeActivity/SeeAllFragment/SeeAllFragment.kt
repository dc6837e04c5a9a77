/*
 * Builds a flat list of catalogue items from its arguments and shows it with ItemListAdaptor under
 * a title. ISSEARCH_ARG picks one of three modes, and ITEMS_ARG supplies the key: a home row's
 * index, a friendlyType value or a category name. The items are read from Realm once, when the
 * view is created, and do not follow later changes.
 */
package com.obvotec.agylia.agylia.HomeActivity.SeeAllFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvotec.agylia.agylia.BaseActivity
import com.obvotec.agylia.agylia.Data.Catalogue.CatalogueItem
import com.obvotec.agylia.agylia.Data.Catalogue.Category
import com.obvotec.agylia.agylia.Data.Catalogue.HomeItem
import com.obvotec.agylia.agylia.HomeActivity.Search.ItemListAdaptor
import com.obvotec.agylia.agylia.R

/** All the items of a home row (ITEMS_ARG = its index), of a type or of a category (ITEMS_ARG = its name). */
class SeeAllFragment : Fragment() {
    companion object {
        const val ISSEARCH_ARG = "isSearch"
        const val ITEMS_ARG = "items"
        /**
         * These are the values of ISSEARCH_ARG. A missing ISSEARCH_ARG reads as 0 and so selects
         * HOME_ROW_VIEW.
         */
        const val HOME_ROW_VIEW = 0
        const val TYPE_VIEW = 1
        const val CATEGORY_VIEW = 2
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_see_all, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val realmDB = (activity as BaseActivity).realmDB!!
        // A missing ITEMS_ARG falls back to an empty key. In type and category modes the title
        // stays as the key itself.
        val key = requireArguments().getString(ITEMS_ARG) ?: ""
        val items = ArrayList<CatalogueItem>()
        var title: String? = key
        when (requireArguments().getInt(ISSEARCH_ARG)) {
            HOME_ROW_VIEW -> {
                // The key is parsed as an Int, so "3" finds the HomeItem whose index is 3. The
                // title becomes that row's title, or null when no row matches.
                val row = realmDB.realm.where(HomeItem::class.java).equalTo("index", key.toInt()).findFirst()
                title = row?.title
                row?.let { items.addAll(realmDB.rowItems(it)) }
            }
            TYPE_VIEW -> items.addAll(realmDB.realm.where(CatalogueItem::class.java).equalTo("friendlyType", key).findAll())
            CATEGORY_VIEW -> {
                val category = realmDB.realm.where(Category::class.java).equalTo("name", key).findFirst()
                // Loads every catalogue item and filters in memory, keeping those whose categories
                // hold the id of the category with this name.
                items.addAll(realmDB.realm.where(CatalogueItem::class.java).findAll().filter { it.categories.contains(category?.id) })
            }
        }
        view.findViewById<TextView>(R.id.see_all_title_txt).text = title
        val list = view.findViewById<RecyclerView>(R.id.see_all_list)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = ItemListAdaptor(items, requireActivity())
    }
}
