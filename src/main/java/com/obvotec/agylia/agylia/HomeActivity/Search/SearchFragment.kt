/*
 * Builds a search screen over the Realm catalogue by collecting the distinct item types and the
 * category names in use and showing each as a sorted list headed by a label row. Text typed in the
 * search box triggers a delayed, case-insensitive lookup through a main-thread Handler. Matches
 * fill the item list and replace the type and category lists with empty ones. Clearing the text or
 * closing the search empties the item list and restores the full type and category lists, while
 * losing focus restores only those two. The same handler is cleared in onViewCreated's text
 * listener and in onDestroyView, so at most one lookup waits at a time.
 */
package com.obvotec.agylia.agylia.HomeActivity.Search

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obvotec.agylia.agylia.BaseActivity
import com.obvotec.agylia.agylia.Data.Catalogue.CatalogueItem
import com.obvotec.agylia.agylia.R

import io.realm.Case
import io.realm.RealmResults

class SearchFragment : Fragment() {
    /**
     * These views are looked up after the search listeners are attached, but the listeners only
     * react to user input, which comes after onViewCreated has returned.
     */
    internal lateinit var itemSearchList: RecyclerView
    internal lateinit var typeListView: RecyclerView
    internal lateinit var categoryListView: RecyclerView
    internal lateinit var itemListAdaptor: ItemListAdaptor
    internal lateinit var categoryAdaptor: DefaultListAdaptor
    internal lateinit var typeAdaptor: DefaultListAdaptor
    /**
     * Both lists are built once per view and reused by every restore; index 0 holds the header
     * label and the entries after it are sorted.
     */
    internal var typesStrings: ArrayList<String> = ArrayList()
    internal var categoryStrings: ArrayList<String> = ArrayList()
    private var searchView: SearchView? = null
    /**
     * Posting lookups to this handler lets a later keystroke or onDestroyView cancel them all with
     * removeCallbacksAndMessages(null).
     */
    private val handler = Handler(Looper.getMainLooper())
    var lastClickTime: Long = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        typesStrings = ArrayList()
        categoryStrings = ArrayList()

        val realmDB = (activity as BaseActivity).realmDB

        val items = ArrayList<CatalogueItem>()
        // The results are copied into a plain list so that both loops below can walk the same
        // snapshot.
        items.addAll(realmDB!!.realm.where(CatalogueItem::class.java)
                .isNotNull("id")
                .findAll().sort("type"))

        for (item in items) {
            val friendlyType = item.friendlyType
            // A linear contains check keeps each friendly type once, so items of types B, A, B
            // give [B, A], then [A, B] after sorting.
            if (!typesStrings.contains(friendlyType)) {
                typesStrings.add(friendlyType!!)
            }
        }
        typesStrings.sort()
        // The label is inserted after sorting so that it stays first, giving [Types, A, B] in the
        // example above.
        typesStrings.add(0, "Types")
        val allCategories = realmDB.categories
        // Keep only the categories that at least one item belongs to
        for (c in allCategories) {
            for (item in items) {
                item.categories.forEach {
                    // A category name is added only once, however many items carry its id, and
                    // re-sorting after each match keeps the list ordered before the label is put
                    // in front.
                    if (item.categories.contains(c.id)) {
                        if (!categoryStrings.contains(c.name!!)) {
                            categoryStrings.add(c.name!!)
                        }
                        categoryStrings.sort()
                    }
                }
            }
        }
        categoryStrings.add(0, "Categories")
        searchView = view.findViewById(R.id.search_txt)
        searchView!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Returning false leaves the submit to the SearchView's default handling, because
                // lookups are driven only by text changes.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                Log.i("onQueryTextChange", newText)
                // Every change drops the lookup still pending for the previous text.
                handler.removeCallbacksAndMessages(null)
                if (newText.length > 0) {
                    // The lookup runs 100 ms later on the main thread.
                    handler.postDelayed({
                        val realmDB = (activity as BaseActivity).realmDB
                        // The query is a case-insensitive substring match on xAll, capped at 40
                        // rows, so typing "ab" matches an xAll holding "AB" or "Ab".
                        val items = realmDB!!.realm.where(CatalogueItem::class.java)
                                .contains("xAll", newText, Case.INSENSITIVE)
                                .limit(40)
                                .findAll()
                        // With no match, the item list is emptied too.
                        populateResults(items,items.size)

                    }, 100)
                } else {
                    // Empty text shows no items and rebuilds the type and category adapters from
                    // the stored full lists, undoing what populateResults hid.
                    itemListAdaptor = ItemListAdaptor(ArrayList(),context as BaseActivity, SearchType.TYPE)
                    itemSearchList.adapter = itemListAdaptor
                    itemListAdaptor.notifyDataSetChanged()

                    categoryAdaptor = DefaultListAdaptor(categoryStrings, activity as BaseActivity, SearchType.CATEGORY)
                    typeAdaptor = DefaultListAdaptor(typesStrings, activity as BaseActivity, SearchType.TYPE)
                    typeListView.adapter = typeAdaptor
                    categoryListView.adapter = categoryAdaptor
                }
                return true
            }
        })
        // Closing resets the lists the same way as empty text, and returning false lets the
        // SearchView carry on with its own close handling.
        searchView!!.setOnCloseListener {
            itemListAdaptor = ItemListAdaptor(ArrayList(), context!!, SearchType.TYPE)
            itemSearchList.adapter = itemListAdaptor
            itemListAdaptor.notifyDataSetChanged()

            categoryAdaptor = DefaultListAdaptor(categoryStrings, activity as BaseActivity, SearchType.CATEGORY)
            typeAdaptor = DefaultListAdaptor(typesStrings, activity as BaseActivity, SearchType.TYPE)
            typeListView.adapter = typeAdaptor
            categoryListView.adapter = categoryAdaptor
            false
        }
        // Losing focus restores the full type and category lists but leaves any item results in
        // place.
        searchView!!.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                categoryAdaptor = DefaultListAdaptor(categoryStrings, activity as BaseActivity, SearchType.CATEGORY)
                typeAdaptor = DefaultListAdaptor(typesStrings, activity as BaseActivity, SearchType.TYPE)
                typeListView.adapter = typeAdaptor
                categoryListView.adapter = categoryAdaptor
            }
        }

        val itemLayoutManager = LinearLayoutManager(context)
        val categoryLayoutManager = LinearLayoutManager(context)
        val typeLayoutManager = LinearLayoutManager(context)
        itemSearchList = view.findViewById(R.id.item_search_list)
        itemSearchList.isNestedScrollingEnabled = false
        typeListView = view.findViewById(R.id.type_search_list)
        typeListView.isNestedScrollingEnabled = false
        categoryListView = view.findViewById(R.id.categorie_search_list)
        categoryListView.isNestedScrollingEnabled = false
        itemSearchList.layoutManager = itemLayoutManager
        categoryListView.layoutManager = categoryLayoutManager
        typeListView.layoutManager = typeLayoutManager
        typeAdaptor = DefaultListAdaptor(typesStrings, activity as BaseActivity, SearchType.TYPE)
        categoryAdaptor = DefaultListAdaptor(categoryStrings, activity as BaseActivity, SearchType.CATEGORY)
        typeListView.adapter = typeAdaptor
        categoryListView.adapter = categoryAdaptor
        typeAdaptor.notifyDataSetChanged()
        categoryAdaptor.notifyDataSetChanged()
        // Tapping the search view expands it into its editable state.
        searchView!!.setOnClickListener { view ->
            searchView!!.onActionViewExpanded()
        }
        val title: TextView = view.findViewById(R.id.title)
        // The title's layout text is passed to translateString and replaced by the returned
        // string.
        title.text = (activity as BaseActivity).translateString(title.text.toString())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_search, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A lookup still pending when the screen goes would find no activity.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Copies the Realm results into a plain list for ItemListAdaptor and swaps in empty type and
     * category adapters, so that a search shows only item hits.
     */
    private fun populateResults(items: RealmResults<CatalogueItem>, size: Int){

        val result = ArrayList<CatalogueItem>()
        result.addAll(items)

        categoryAdaptor = DefaultListAdaptor(ArrayList(),activity as BaseActivity, SearchType.CATEGORY)
        typeAdaptor = DefaultListAdaptor(ArrayList(),activity as BaseActivity, SearchType.TYPE)
        typeListView.adapter = typeAdaptor
        categoryListView.adapter = categoryAdaptor
        itemListAdaptor = ItemListAdaptor(result, context as BaseActivity, SearchType.TYPE)
        itemSearchList.adapter = itemListAdaptor
    }

    companion object {
        /**
         * Creates the fragment with an empty arguments Bundle.
         */
        fun newInstance(): SearchFragment {
            val fragment = SearchFragment()
            val args = Bundle()

            fragment.arguments = args
            return fragment
        }
    }

}
