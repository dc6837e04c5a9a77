package com.obvotec.agylia.agylia

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import com.obvotec.agylia.agylia.Data.User.UserProfile
import com.obvotec.agylia.agylia.HomeActivity.HomeActivityController
import com.obvotec.agylia.agylia.LoginFlow.LoginController
import com.obvotec.agylia.agylia.StartUpActivity.StartupActivity

open class BaseActivity : AppCompatActivity() {

    val agyliaApplication: AgyliaApplication
        get() = application as AgyliaApplication

    val realmDB: RealmDB?
        get() = agyliaApplication.realmDB

    lateinit var controller: HomeActivityController
    var navController: NavController? = null
    lateinit var loginController: LoginController
    var userProfile: UserProfile? = null
    var mLangReceiver: BroadcastReceiver? = null

    /** Set when the landing that opens next should open its content at once. */
    var needsToOpen: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a restart the theme and scope are only in storage.
        agyliaApplication.getAppTheme()
        agyliaApplication.getApplicationScope()
    }

    override fun onDestroy() {
        super.onDestroy()
        mLangReceiver?.let { unregisterReceiver(it) }
        mLangReceiver = null
    }

    /** A language change starts the app again, so its texts are loaded for the new language. */
    fun setupLangReceiver(): BroadcastReceiver {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val restart = Intent(context, StartupActivity::class.java)
                restart.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(restart)
                finish()
            }
        }
        registerReceiver(receiver, IntentFilter(Intent.ACTION_LOCALE_CHANGED))
        return receiver
    }

    fun isNetworkAvailable(): Boolean {
        val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }

    fun getUserProfileFromRealm(): UserProfile? {
        return agyliaApplication.userProfileService.getUserProfileFromRealm()
    }

    /** The text for a key of the translation map (keys are lower case), or the key itself. */
    fun translateString(key: String): String {
        return agyliaApplication.translationMap[key.lowercase()] ?: key
    }

    fun translateView(view: View) {
        if (view is TextView) {
            view.text = translateString(view.text.toString())
        }
    }

    /** Resources were downloaded again while this screen showed: show them. */
    open fun downloadComplete() {
        recreate()
    }
}
