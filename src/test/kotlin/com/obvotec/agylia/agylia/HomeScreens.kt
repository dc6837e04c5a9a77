package com.obvotec.agylia.agylia

import androidx.recyclerview.widget.RecyclerView
import com.obvotec.agylia.agylia.HomeActivity.HomeActivity
import com.obvotec.agylia.agylia.HomeActivity.Search.ItemListAdaptor

/** Reading and tapping the home screen's destinations and lists. */
object HomeScreens {

    fun list(home: HomeActivity, id: Int): RecyclerView = home.findViewById(id)

    /** The item names an ItemListAdaptor list shows. */
    fun names(home: HomeActivity, id: Int): List<String?> =
        (list(home, id).adapter as ItemListAdaptor).items.map { it.name }

    fun tap(home: HomeActivity, id: Int, position: Int) {
        list(home, id).row(position).performClick()
        TestSupport.waitUntil(1) { false }
    }
}
