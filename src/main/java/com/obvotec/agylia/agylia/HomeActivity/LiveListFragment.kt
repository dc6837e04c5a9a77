/*
 * Keeps a RecyclerView in step with a Realm query. Subclasses supply the query and an adapter
 * factory, and this class ties both to the fragment's view lifecycle. onViewCreated runs the query
 * once, registers the change listener and draws the first adapter. Every later change to the
 * results calls show() again, which builds a fresh adapter from a snapshot copy. onDestroyView
 * removes the listeners from the results.
 */
package com.obvotec.agylia.agylia.HomeActivity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvotec.agylia.agylia.BaseActivity
import com.obvotec.agylia.agylia.RealmDB
import io.realm.RealmChangeListener
import io.realm.RealmResults

/** A home destination whose list ([listId] in [layout]) follows a live query of the stored data. */
abstract class LiveListFragment<T>(private val layout: Int, private val listId: Int) : Fragment() {

    private var results: RealmResults<T>? = null
    /**
     * One listener instance is kept so that the same object is registered each time the view is
     * created; any change to the results rebuilds the whole adapter.
     */
    private val changed = RealmChangeListener<RealmResults<T>> { show() }

    /** The query the list follows. */
    abstract fun query(realmDB: RealmDB): RealmResults<T>

    /** The list's rows for what the query holds now. */
    abstract fun adapter(found: List<T>): RecyclerView.Adapter<*>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(listId).layoutManager = LinearLayoutManager(context)
        // The host must be a BaseActivity with a non-null realmDB; otherwise the cast or the !!
        // throws.
        results = query((activity as BaseActivity).realmDB!!)
        results!!.addChangeListener(changed)
        show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        results?.removeAllChangeListeners()
    }

    private fun show() {
        // The live results are copied into an ArrayList so the adapter holds a plain list. The
        // view?. guard skips the redraw when no view exists.
        view?.findViewById<RecyclerView>(listId)?.adapter = adapter(ArrayList(results!!))
    }
}
