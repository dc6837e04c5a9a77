package com.obvotec.agylia.agylia

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.obvotec.agylia.agylia.HomeActivity.HomeActivity

/** Item landings opened from the home screen as a tap on an item opens them, and their views. */
object Landings {

    /** Start-up, [user] signed in (null: signed out), then the home screen. */
    fun home(user: Pair<String, String>? = "learner@example.com" to "Passw0rd!"): HomeActivity {
        val intent = TestSupport.startUp()
        user?.let { TestSupport.signIn(it.first, it.second) }
        return TestSupport.launchHome(intent).get()
    }

    fun open(home: HomeActivity, id: String): Fragment {
        home.controller.viewContent(home.realmDB!!.getCatalogItemViaIdOrNull(id)!!, false)
        check(TestSupport.waitUntil(5) { home.shown()?.view != null }) { "no landing for $id" }
        return home.shown()!!
    }

    fun view(fragment: Fragment, id: Int): View = fragment.requireView().findViewById(id)

    fun text(fragment: Fragment, id: Int): String = (view(fragment, id) as TextView).text.toString()

    /** The row of a list, once it is laid out; [texts] gives its texts. */
    fun row(fragment: Fragment, list: Int, position: Int): View = (view(fragment, list) as RecyclerView).row(position)

    fun texts(view: View): String = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).joinToString(" | ") { texts(view.getChildAt(it)) }
        else -> ""
    }

    fun count(fragment: Fragment, list: Int): Int = (view(fragment, list) as RecyclerView).adapter!!.itemCount
}
