package com.obvotec.agylia.agylia

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obvotec.agylia.agylia.HomeActivity.HomeActivity
import com.obvotec.agylia.agylia.StartUpActivity.StartupActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.squareup.picasso.Picasso
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkInfo
import server.StubServer
import java.time.Duration

/**
 * Every test: the stand-in server and an empty store. Robolectric makes an application per test in
 * one class loader, and the application's onCreate may set Picasso's singleton only once (once per
 * process on a phone): it goes with the test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @Before
    fun resetApp() {
        TestSupport.reset()
    }

    @After
    fun releasePicasso() {
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
    }
}

/** The screen the home screen's navigation shows. */
fun HomeActivity.shown(): Fragment? =
    (supportFragmentManager.fragments[0] as NavHostFragment).childFragmentManager.primaryNavigationFragment

/** What the tests share: the stand-in server, the connection state, an empty store, the looper. */
object TestSupport {

    val app: AgyliaApplication
        get() = RuntimeEnvironment.getApplication() as AgyliaApplication

    /** Starts the server once per JVM (each test's application has a new, empty store). */
    fun reset() {
        StubServer.start()
    }

    fun setOnline(online: Boolean) {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(
                if (online) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                if (online) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED))
        // Android delivers the current state to every receiver that registers for it.
        app.sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    /** Runs the main looper, with the app's clock, until [done] holds or [seconds] have passed. */
    fun waitUntil(seconds: Int = 20, done: () -> Boolean): Boolean {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(seconds * 10) {
            looper.idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** Runs the online start-up; gives the intent it starts HomeActivity with. */
    fun startUp(): Intent {
        setOnline(true)
        return followStartup(launchStartup().get())
    }

    /** Runs the main looper until [startup] starts the next activity; gives the intent it starts it with. */
    fun followStartup(startup: StartupActivity): Intent {
        check(waitUntil(30) { shadowOf(startup).peekNextStartedActivity() != null }) { "start-up did not finish" }
        return shadowOf(startup).nextStartedActivity
    }

    /** Signs the seed learner in, as the account screen does. */
    fun signIn(username: String = "learner@example.com", password: String = "Passw0rd!") {
        var done = false
        app.userProfileService.signIn(username, password) { done = true }
        check(waitUntil { done } && app.userProfileService.isSignedIn()) { "sign-in failed" }
    }

    /** Start-up, then the home screen with its catalogue synced. */
    fun launchHome(intent: Intent = startUp()): ActivityController<HomeActivity> {
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup()
        check(waitUntil { !home.get().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing }) { "no catalogue" }
        return home
    }

    fun launchStartup(): ActivityController<StartupActivity> {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(app, StartupActivity::class.java)
        return Robolectric.buildActivity(StartupActivity::class.java, launcher).setup()
    }
}
