/*
 * Sets up process-wide services when the app starts and then holds shared app state. onCreate
 * initialises Realm, the Stetho debugging bridge, the notification channels on Android O and
 * later, Flurry, the RealmDB wrapper, the service objects, and a Picasso singleton backed by a
 * disk-cached OkHttp client. The theme and scope are stored as Gson JSON in SharedPreferences and
 * loaded lazily into fields. The service list and config are read lazily from Realm and kept in
 * memory. The translation map falls back to built-in default texts when it is empty.
 */
package com.obvotec.agylia.agylia

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import com.obvotec.agylia.agylia.AgyliaService.CatalogueService
import com.obvotec.agylia.agylia.AgyliaService.UserProfileService
import com.obvotec.agylia.agylia.Data.Application.ApplicationConfig
import com.obvotec.agylia.agylia.Data.Application.ApplicationScope
import com.obvotec.agylia.agylia.Data.Application.ApplicationService
import com.obvotec.agylia.agylia.Data.Application.ApplicationTheme
import com.obvotec.agylia.agylia.Data.TaskService
import com.obvotec.agylia.agylia.Data.User.UserProfile
import com.obvotec.agylia.agylia.LoginFlow.Register.Field
import com.obvotec.agylia.agylia.Service.AuthenticatorService.SignInResponse
import com.obvotec.agylia.agylia.Tincan.StateCacheService
import com.obvotec.agylia.agylia.Tincan.StatementCacheService
import com.obvotec.agylia.agylia.Util.DownloadManager
import com.facebook.stetho.Stetho
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.flurry.android.FlurryAgent
import com.google.gson.Gson
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import io.realm.Realm
import io.realm.RealmResults
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

class AgyliaApplication : Application() {

    companion object {

        const val EXOPLAYER_NOTIFICATION_CHANNEL = "exoplayer-notifications"

        var instance: AgyliaApplication? = null
    }

    /**
     * Stays null until the first getAppService call. After that the same live RealmResults object
     * is returned on every call.
     */
    var applicationService: RealmResults<ApplicationService>? = null
    var taskService: TaskService? = null
    var applicationConfig: ApplicationConfig? = null
    internal var applicationScope: ApplicationScope? = null
    internal var fbToken: String? = null
    internal var fields: Field? = null

    /**
     * These lateinit services are assigned only in onCreate. Reading them earlier throws
     * UninitializedPropertyAccessException, and that includes the userProfileInfo and
     * signInResponse getters.
     */
    lateinit var userProfileService: UserProfileService
        internal set
    lateinit var downloadManager: DownloadManager
        internal set
    lateinit var stateCacheService: StateCacheService
        internal set
    lateinit var statementCacheService: StatementCacheService
        internal set
    lateinit var catalogueService: CatalogueService
        internal set
    lateinit var realmDB: RealmDB
        internal set

    internal var appTheme: ApplicationTheme? = null
    internal var translationMap: HashMap<String, String> = HashMap()
    /**
     * Filled only at the end of onCreate. A setTranslationMap call made before that point copies
     * no defaults.
     */
    internal var replacementMap: HashMap<String, String> = HashMap()
    var services: HashMap<String, String> = HashMap()
        internal set

    /**
     * No caching here: each read goes through the service to Realm, so the result reflects the
     * current stored user.
     */
    val userProfileInfo: UserProfile?
        get() = userProfileService.getUserProfileFromRealm()

    val signInResponse: SignInResponse?
        get() = userProfileService.getUserFromRealm()

    override fun onCreate() {
        super.onCreate()

        // Must run before setupRealm and before the services are built, because they open Realm
        // through this context.
        Realm.init(this)

        // INITIATE STETHO - CHROME DEBUGGING FRAMEWORK
        Stetho.initialize(Stetho.newInitializerBuilder(this)
                .enableDumpapp(Stetho.defaultDumperPluginsProvider(this))
                .enableWebKitInspector(Stetho.defaultInspectorModulesProvider(this))
                .build())

        // NotificationChannel exists only from API 26, so older devices skip channel creation
        // entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()
            createAudioPlaybackNotificationChannel()
        }

        FlurryAgent.Builder().withLogEnabled(true).build(this, resources.getString(R.string.flurry_key))

        setupRealm()

        // INITIALIZE SERVICES
        userProfileService = UserProfileService(this)
        downloadManager = DownloadManager(this)
        statementCacheService = StatementCacheService(this)
        stateCacheService = StateCacheService(this)
        catalogueService = CatalogueService(this)

        configurePicasso()

        // DEFAULT TEXTS USED WHEN NO TRANSLATIONS ARE AVAILABLE
        replacementMap["search-empty"] = "No results found. Please change your query and try again."
        replacementMap["login-disclaimer"] =
                "By proceeding you acknowledge that you have read and agree to the documents listed above"
        replacementMap["password-complexity"] =
                "Password should be 8 characters including a number, an uppercase letter, lowercase letter and at least one special character"
        replacementMap["welcome-getting-started-empty"] =
                "No Getting Started content is currently available. Please check back later."
    }

    private fun createNotificationChannel() {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The id is built from the app name, so if app_name were Foo the id would be
        // Foo_channel_id.
        val channelId = resources.getString(R.string.app_name) + "_channel_id"
        val channelName = getString(R.string.notifications)
        val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
        channel.enableLights(true)
        channel.lightColor = Color.RED
        channel.enableVibration(true)
        // Android reads this as alternating off and on durations in milliseconds, starting with
        // the delay before the first vibration.
        channel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
        channel.setShowBadge(false)
        manager.createNotificationChannel(channel)
    }

    private fun createAudioPlaybackNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.media_channel_name)
            val descriptionText = getString(R.string.media_channel_description)
            // IMPORTANCE_LOW shows the playback notification without sound. The fixed constant id
            // lets other code post to this channel.
            val channel = NotificationChannel(EXOPLAYER_NOTIFICATION_CHANNEL, name, NotificationManager.IMPORTANCE_LOW)
            channel.description = descriptionText
            getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
        }
    }

    fun setupRealm() {
        // Replaces realmDB on every call. Note that getAppService and getCachedApplicationConfig
        // create their own RealmDB instances instead of reusing this field.
        realmDB = RealmDB(this.applicationContext)
    }

    fun getTranslationMap(): HashMap<String, String> {
        return translationMap
    }

    fun setTranslationMap(transMap: HashMap<String, String>) {
        // The caller's map becomes the live map itself, so any defaults added below are written
        // into that same object.
        translationMap = transMap
        // FALL BACK TO THE DEFAULT TEXTS WHEN NO TRANSLATIONS WERE PROVIDED
        if (transMap.size <= 0) {
            translationMap.putAll(replacementMap)
        }
    }

    fun getAppTheme(): ApplicationTheme? {
        if (appTheme == null) {
            // When nothing has been stored yet, parsing gives null. The read is then retried on
            // every later call until setAppTheme saves a theme.
            val json = getSharedPreferences("theme", Context.MODE_PRIVATE).getString("THEME", "")
            appTheme = Gson().fromJson(json, ApplicationTheme::class.java)
        }
        return appTheme
    }

    fun getAppService(): List<ApplicationService> {
        if (applicationService == null) {
            applicationService = RealmDB(applicationContext).getApplicationService()
        }
        return applicationService as List<ApplicationService>
    }

    fun getService(service: String): ApplicationService? {
        val appService = getAppService()
        // A linear scan that returns the first service whose name matches. With duplicate names
        // only the earliest one is found, and null is returned when nothing matches.
        for (i in 0..appService.size - 1) {
            if (appService[i].serviceName == service) {
                return appService[i]
            }
        }
        return null
    }

    fun setAppTheme(theme: ApplicationTheme) {
        val gson = Gson()
        val editor = getSharedPreferences("theme", Context.MODE_PRIVATE).edit()
        editor.putString("THEME", gson.toJson(theme))
        // commit writes synchronously, so the preference is on disk before the in-memory copy is
        // replaced.
        editor.commit()
        appTheme = theme
    }

    fun getCachedApplicationConfig(): ApplicationConfig? {
        // Loaded from Realm only once. Later values come from setCachedApplicationConfig, which
        // changes memory only and never Realm.
        if (applicationConfig == null) {
            applicationConfig = RealmDB(applicationContext).getApplicationConfig()
        }
        return applicationConfig
    }

    fun setCachedApplicationConfig(applicationConfig: ApplicationConfig) {
        this.applicationConfig = applicationConfig
    }

    fun getApplicationScope(): ApplicationScope? {
        if (applicationScope == null) {
            val json = getSharedPreferences("scope", Context.MODE_PRIVATE).getString("scope", "")
            // Works the same way as getAppTheme: an empty preference parses to null, so loading is
            // attempted again next time.
            applicationScope = Gson().fromJson(json, ApplicationScope::class.java)
        }
        return applicationScope
    }

    fun setApplicationScope(applicationScope: ApplicationScope) {
        val sharedPreferences = getSharedPreferences("scope", MODE_PRIVATE)
        // Persists synchronously before updating the field, so getApplicationScope in a later
        // process sees the same value.
        sharedPreferences.edit().putString("scope", Gson().toJson(applicationScope)).commit()
        this.applicationScope = applicationScope
    }

    fun getFields(): Field? {
        return fields
    }

    fun setFields(field: Field) {
        fields = field
    }

    // INITIALIZE IMAGE LOADING LIBRARY PICASSO
    private fun configurePicasso() {
        // As a network interceptor, the rewrite below runs on real network responses before the
        // Cache stores them. That is what lets the forced max-age take effect.
        val okHttpClient = OkHttpClient().newBuilder()
                .addNetworkInterceptor(object : Interceptor {
                    override fun intercept(chain: Interceptor.Chain): Response {
                        val response = chain.proceed(chain.request())
                        // CACHE MEDIA FOR A WEEK REGARDLESS OF THE SERVER'S CACHE HEADERS
                        if (response.request().url().pathSegments().size > 0) {
                            // For example, host/media-server/img.png has segments [media-server,
                            // img.png] and matches, and any host containing cm-media-store matches
                            // whatever its path.
                            if (response.request().url().pathSegments()[0] == "media-server"
                                    || response.request().url().host().indexOf("cm-media-store") != -1) {
                                val cacheControl = CacheControl.Builder()
                                        .maxAge(7, TimeUnit.DAYS)
                                        .build()
                                return response.newBuilder()
                                        .removeHeader("Pragma")
                                        .removeHeader("Cache-Control")
                                        .header("Cache-Control", cacheControl.toString())
                                        .build()
                            }
                        }
                        return response
                    }
                })
                .cache(Cache(cacheDir, 200L * 1024 * 1024)) // 200 MB
                .addNetworkInterceptor(StethoInterceptor())
                .build()

        // Picasso allows the singleton to be set only once and throws if it already exists, so
        // this must run before any other code obtains the default Picasso instance.
        Picasso.setSingletonInstance(Picasso.Builder(this)
                .downloader(OkHttp3Downloader(okHttpClient))
                .build())
    }

}
