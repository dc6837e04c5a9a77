package com.obvotec.agylia.agylia

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obvotec.agylia.agylia.HomeActivity.HomeActivity

fun HomeActivity.go(destination: Int) {
    navController!!.navigate(destination)
    TestSupport.waitUntil(1) { false }
}

fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

fun Activity.tap(id: Int) = findViewById<View>(id).performClick()

/** The row at [position] of a list, once it is laid out. */
fun RecyclerView.row(position: Int): View {
    scrollToPosition(position)
    check(TestSupport.waitUntil(5) { findViewHolderForAdapterPosition(position) != null }) { "no row $position" }
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** What the user service answers with, once it has answered. */
fun <T> answer(ask: ((T) -> Unit) -> Unit): T {
    var result: T? = null
    ask { result = it }
    TestSupport.waitUntil { result != null }
    return result!!
}
