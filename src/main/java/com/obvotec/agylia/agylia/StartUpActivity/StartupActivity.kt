/*
 * Shows a splash screen, then after a delay listens for connectivity broadcasts and lets
 * StartupController choose the next screen. It goes to the loading screen when online, the offline
 * screen when the Realm database is empty, and the start activity otherwise. On create it compares
 * the device language with the one saved in preferences and clears translations and downloaded
 * resource files when they differ. The receiver is registered in onResume and removed in onPause,
 * so routing happens only while the activity is in front.
 */
package com.obvotec.agylia.agylia.StartUpActivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.util.Log

import com.obvotec.agylia.agylia.BaseActivity
import com.obvotec.agylia.agylia.R
import com.obvotec.agylia.agylia.Util.FileUtil

import io.realm.Realm

import java.io.File

open class StartupActivity : BaseActivity() {
    internal lateinit var startupController: StartupController
    internal var SPLASH_SHOWN: Boolean = false
        private set
    internal val PREFS_NAME = "MyPrefsFile"
    private val handler = Handler()


    private val networkChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (isNetworkAvailable()) {
                // go to loading screen
                startupController.showLoadingFragment()
            } else {
                // With no network and no stored data there is nothing to show offline. The !!
                // throws if realmDB is null.
                if (realmDB!!.realm.isEmpty()) {
                    startupController.goToOffline()
                } else {
                    startupController.goToStartActivity()
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.login_activity_layout)

        Realm.init(this)
        supportActionBar?.setTitle(R.string.app_name)

        val settings= getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

        val currentLanguage = resources.configuration.locale.language
        val savedLanguage = settings.getString("LOCALE", "")
        // For example, if the device switches from en to de, the saved en no longer matches, so
        // the cached translations and resource files are removed.
        if (currentLanguage != savedLanguage) {
            agyliaApplication.translationMap.clear()

            val resource = File("${filesDir?.absolutePath}/agylia-app-resources")
            val localBundle = File("${filesDir?.absolutePath}/locales.bundle/Localizable.strings")

            FileUtil.deleteRecursive(resource)
            FileUtil.deleteRecursive(localBundle)

        }

        // commit writes synchronously after the cleanup, so a later launch with the same language
        // skips it.
        settings.edit().putString("LOCALE", currentLanguage).commit()




        // Created last; onResume and the receiver use this lateinit field and would throw if it
        // were unset.
        startupController = StartupController(this)
    }

    override fun onResume() {
        super.onResume()
        supportActionBar?.setTitle(R.string.app_name)


        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)

        val settings = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        startupController.showSplashScreen()

        // Registering the receiver can deliver the current connectivity state at once, so it waits
        // 1000 ms to keep the splash visible first. A pause within that delay cancels it.
        handler.postDelayed({
            settings.edit().putBoolean("my_first_time", false).commit()
            registerReceiver(networkChangeReceiver, filter)
        }, 1000)
    }

    override fun  onPause() {
        super.onPause()
        // Drops a pending registration, so a delay that has not yet fired never registers the
        // receiver after the pause.
        handler.removeCallbacksAndMessages(null)

        // If the pause came within the 1000 ms delay, the receiver was never registered and
        // unregisterReceiver throws. That case is caught and only logged.
        try {
            unregisterReceiver(networkChangeReceiver)
        }catch (exception: Exception) {
            Log.e("StartupActivity", "networkChangeReceiver")
        }

    }
}
