package com.obvotec.agylia.agylia

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.obvotec.agylia.agylia.HomeActivity.HomeActivity
import com.squareup.picasso.Picasso
import org.junit.After
import org.junit.Before
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The application sets Picasso's singleton once per process, as on a phone; Robolectric makes an
 * application per test in one process. These tests clear the singleton, then make the application,
 * and clear it again after each test.
 */
@LazyApplication(LazyApplication.LazyLoad.ON)
abstract class PicassoClearingTest {
    @Before
    fun clearPicassoFirst() {
        clearPicasso()
        TestSupport.app
    }

    @After
    fun clearPicasso() {
        val singleton = Picasso::class.java.getDeclaredField("singleton")
        singleton.isAccessible = true
        singleton.set(null, null)
    }
}

/** Start-up, [username] signed in, then the home screen. */
fun homeSignedIn(username: String = "learner@example.com", password: String = "Passw0rd!"): HomeActivity {
    val intent = TestSupport.startUp()
    TestSupport.signIn(username, password)
    return TestSupport.launchHome(intent).get()
}

/** The screen the home screen's navigation shows. */
fun HomeActivity.shown(): Fragment? =
    (supportFragmentManager.fragments[0] as NavHostFragment).childFragmentManager.primaryNavigationFragment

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
    TestSupport.waitUntil(5) { findViewHolderForAdapterPosition(position) != null }
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** What the user service answers with, once it has answered. */
fun <T> answer(ask: ((T) -> Unit) -> Unit): T {
    var result: T? = null
    ask { result = it }
    TestSupport.waitUntil { result != null }
    return result!!
}
