/*
 * Runs the app's startup sequence and implements ConsulServiceCallback. showLoadingFragment starts
 * the theme, scope and ecom requests, and the fetched* callbacks store each result in the
 * application object and Realm while advancing the StartUpFragment progress bar. After the config
 * arrives, the controller asks the "papi" cloud content service for a per-language, per-scope
 * resources SHA file and then the resources zip. It finishes by loading translations and opening
 * HomeActivity, or by calling the activity's downloadComplete. Every callback reads the current
 * fragment as fragments[0] cast to StartUpFragment, so showLoadingFragment must have run before
 * any result arrives.
 */
package com.obvotec.agylia.agylia.StartUpActivity

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.util.Log
import com.obvotec.agylia.agylia.AgyliaApplication
import com.obvotec.agylia.agylia.BaseActivity
import com.obvotec.agylia.agylia.Data.Application.ApplicationConfig
import com.obvotec.agylia.agylia.Data.Application.ApplicationScope
import com.obvotec.agylia.agylia.Data.Application.ApplicationService
import com.obvotec.agylia.agylia.Data.Application.ApplicationTheme
import com.obvotec.agylia.agylia.Data.TaskService
import com.obvotec.agylia.agylia.HomeActivity.HomeActivity
import com.obvotec.agylia.agylia.OfflineActivity
import com.obvotec.agylia.agylia.R
import com.obvotec.agylia.agylia.Service.CloudContent.CloudContentAPIManager
import com.obvotec.agylia.agylia.Service.CloudContent.CloudContentRequest
import com.obvotec.agylia.agylia.Service.CloudContent.ContentRequestResponse
import com.obvotec.agylia.agylia.Service.ConfigServices.ConsulService
import com.obvotec.agylia.agylia.Service.ConfigServices.ConsulServiceCallback
import com.obvotec.agylia.agylia.Service.ecomsService.EcomEndpoint
import com.obvotec.agylia.agylia.Util.DownloadResources
import com.obvotec.agylia.agylia.Util.DownloadShaFile
import com.obvotec.agylia.agylia.Util.Logger
import java.io.File
import java.io.FileInputStream
import java.util.regex.Pattern
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds the hosting activity for fragment transactions, Realm access, files, preferences and the
 * application object, and passes itself as the callback to every Consul request.
 */
class StartupController(activity: BaseActivity) : ConsulServiceCallback {
    var activity: BaseActivity = activity
        internal set

    internal var consulService: ConsulService

    init {
        // The Consul service name comes from a string resource, and this controller is not yet
        // registered anywhere; each call below passes it explicitly.
        this.consulService = ConsulService(activity, activity.getString(R.string.consul_name))
    }

    fun goToOffline() {
        val intent: Intent = Intent(this.activity, OfflineActivity::class.java)
        activity.startActivity(intent)
    }

    fun showSplashScreen() {
        val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.your_placeholder, SplashFragment.newInstance())
        // commitAllowingStateLoss lets the swap happen even after the activity has saved its
        // state, where commit would throw IllegalStateException.
        fragmentTransaction.commitAllowingStateLoss()

    }

    fun showLoadingFragment(){
        val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.your_placeholder, StartUpFragment.newInstance())
        fragmentTransaction.commitAllowingStateLoss()

        // The three requests are started without waiting on one another, so their results can
        // reach the fetched* overrides in any order.
        getTheme()
        getScope()
        getServiceEcom()

    }


    fun getScope(){
        consulService.getScope(this)

    }

    fun getServiceEcom(){

        val ecomEndpoint = EcomEndpoint(activity.agyliaApplication)
        ecomEndpoint.GetEcomService()

    }


    fun getTheme() {
        consulService.getConsulTheme(this)
    }

    override fun fetchedTheme(theme: ApplicationTheme) {
        // The cast throws ClassCastException if the first fragment is still the splash fragment or
        // anything other than StartUpFragment.
        val  fragment = activity.supportFragmentManager.fragments[0] as StartUpFragment

        (activity.applicationContext as AgyliaApplication).setAppTheme(theme)


        // Deleting every stored theme and inserting the new one in the same transaction leaves
        // exactly this theme in Realm.
        activity.realmDB!!.realm.executeTransaction {
            it.delete(ApplicationTheme::class.java)
            it.insert(theme)
        }

    }
    override fun fetchedScope(scope: ApplicationScope) {

        val  fragment = activity.supportFragmentManager.fragments[0] as StartUpFragment

        (activity.applicationContext as AgyliaApplication).setApplicationScope(scope);

        // The scope's env selects what getCCR fetches, and the progress bar moves to 15 only after
        // that request has been issued.
        consulService.getCCR(this, scope.env)

        fragment.progress!!.progress = 15

    }



    override fun fetchedService(services: List<ApplicationService>) {

        activity.realmDB!!.realm.executeTransaction {
            it.insert(services);
            activity.realmDB!!.getApplicationService()
        }


        val  fragment = activity.supportFragmentManager.fragments[0] as StartUpFragment
        fragment.progress!!.progress = 30

        // The config request is only made once services are stored; its result arrives in
        // fetchedConfig.
        consulService.getConsulConfig(this)
    }


    override fun fetchedTaskService(service: TaskService) {

        (activity.applicationContext as AgyliaApplication).taskService = service;

        // As with the theme, the task service replaces any stored copy in a single transaction.
        activity.realmDB!!.realm.executeTransaction {
            it.delete(TaskService::class.java);
            it.insert(service);
        }

    }

    override fun fetchedConfig(config: ApplicationConfig) {

        activity.realmDB!!.storeApplicationConfig(config);
        (activity.applicationContext as AgyliaApplication).applicationConfig = config;

        // This is the scope stored by fetchedScope; if that has not run yet it is null and
        // fetchSHAResources throws on appScope!!.
        val appScope: ApplicationScope? = activity.agyliaApplication.applicationScope

        val  fragment = activity.supportFragmentManager.fragments[0] as StartUpFragment

        fragment.progress!!.progress = 50

        fetchSHAResources(appScope)
    }


    fun goToStartActivity() {

        // Only a StartupActivity loads translations and moves on to HomeActivity; any other
        // BaseActivity is told via downloadComplete.
        when (activity) {
            is StartupActivity -> {

                processTranslationFile()

                val intent: Intent = Intent(this.activity, HomeActivity::class.java)
                activity.startActivity(intent)
                activity.finish()
            }
            else ->  activity.downloadComplete();

        }

    }



    private fun checkFilePath(): String {
        var language = this.activity.resources.configuration.locale.language
        var filepath: String? = null

        // The locale bundle is used for languages other than English; English, or no bundle,
        // reads replacement.strings.
        val localesFile = File(activity.filesDir?.absolutePath + "/locales.bundle/Localizable.strings")
        if(localesFile.exists() && language != "en"){
            return localesFile.absolutePath
        }else{
            val replacementFile = File(activity.filesDir?.absolutePath + "/replacement.strings")
            if(replacementFile.exists()){
                return replacementFile.absolutePath
            }
        }
        // When neither strings file exists, filepath is still null and this throws.
        // processTranslationFile catches that and falls back to replacementMap.
        return filepath!!
    }



    fun processTranslationFile() {

        val dic : HashMap<String, String>  = hashMapOf()
        try {
            val filepath = checkFilePath()

            val inputStream: FileInputStream = FileInputStream(filepath)
            val fileData = inputStream.bufferedReader(Charsets.UTF_16).use { it.readText() }

            // Each line must look like "key" = "value"; with optional spaces around the equals
            // sign, for example "Sign In" = "Anmelden";. MULTILINE makes ^ and $ work per line,
            // and since dot does not cross line breaks a key or value cannot span lines.
            val linePattern: Pattern = Pattern.compile("^\\s*\"(.*)\"\\s*=\\s*\"(.*)\";$",  Pattern.MULTILINE);
            val matches = linePattern.matcher(fileData);

            while (matches.find()){
                var key = matches.group(1)

                // Quote characters and the two-character sequence backslash-n are stripped and the
                // key is lowercased, so "Hello\nWorld" becomes helloworld. The value is kept
                // exactly as captured.
                key = key.replace(Regex("[\n\r\"]"), "").replace("\\n", "")
                key = key.toLowerCase()

                dic[key]  = matches.group(2)

            }

            // The new map replaces the whole translation map, so a file with no matching lines
            // leaves it empty rather than falling back.
            activity.agyliaApplication.translationMap = dic

        }catch (e: Exception) {
            Log.v("Startup", "$e : processTranslationFile", )
            // Any failure here, including checkFilePath throwing when no strings file exists or a
            // read error, uses replacementMap instead.
            activity.agyliaApplication.translationMap = activity.agyliaApplication.replacementMap
        }

    }




    fun fetchSHAResources(appScope: ApplicationScope?) {

        // For language fr and scope name prod the requested file is fr-prod-resources.sha in the
        // agylia-app-resources container.
        val fileName = this.activity.resources.configuration.locale.language + "-" + appScope!!.name + "-resources.sha"

        var cloudContentRequest: CloudContentRequest = CloudContentRequest(fileName, "agylia-app-resources")

        var service = (this.activity.application as AgyliaApplication).getService("papi")


        var manager: CloudContentAPIManager = CloudContentAPIManager(service!!.serviceAddress, (this.activity.application as AgyliaApplication).getService("papi")!!.servicePort, appScope)
        manager.getDownloadUrl(cloudContentRequest, object: Callback<ContentRequestResponse> { override fun onResponse(call: Call<ContentRequestResponse>, response: Response<ContentRequestResponse>) {
            if (response.isSuccessful) {

               var url = "https://" + response.body()!!.hosts[0] + response.body()!!.launch + "?access_token=" + response.body()!!.token + "&bypass_rewrite=true"

                // The response's ref is passed along with the URL so DownloadShaFile can use it
                // for the downloaded file.
                DownloadShaFile(activity, this@StartupController).execute(url, response.body()!!.ref)
            }else{
                Logger.getInstance().createFlurryLog("StartupController", "Fetched sha unSuccessful: " + response.message())

            }
        }
            override fun onFailure(call: Call<ContentRequestResponse>, t: Throwable) {
                Logger.getInstance().createFlurryLog("StartupController", "Fetched sha Failed: " + t.message )

            }
        })
    }



    fun downloadedResourcesSha(fileName: String?) {
        try {
            // A non-empty name stores the SHA file's full path under RESOURCESSHA before the zip
            // is requested.
            if (fileName != null && fileName != "") {
                val path = activity.filesDir.absolutePath + "/" + fileName

                val editor: SharedPreferences.Editor = activity.getPreferences(Context.MODE_PRIVATE).edit()
                editor.putString("RESOURCESSHA", path)
                editor.commit()

                val fragment = activity.supportFragmentManager.fragments[0] as StartUpFragment
                fragment.progress!!.progress = 70


                downloadResources()
            }else {
                // With no SHA file the stored path is cleared, the zip request is started, and
                // goToStartActivity runs right away without waiting for that download.
                activity.getPreferences(Context.MODE_PRIVATE).edit().putString("RESOURCESSHA", null).commit()

                downloadResources()


                val fragment = activity.supportFragmentManager.fragments[0] as StartUpFragment
                fragment.progress!!.progress = 80

                goToStartActivity()
            }
        } catch (e: Exception) {
            // Any exception, such as a failed fragment cast, is only printed, so the startup
            // sequence stops here.
            e.printStackTrace()
        }

    }


    fun downloadResources() {

        // Without a scope the name would contain null, but appscope!! below throws before any
        // request is sent.
        val fileName = this.activity.resources.configuration.locale.language + "-" + activity.agyliaApplication.applicationScope?.name +"-resources.zip"

        var cloudContentRequest: CloudContentRequest = CloudContentRequest(fileName, "agylia-app-resources")

        var service = (this.activity.application as AgyliaApplication).getService("papi")


        val appscope: ApplicationScope? = activity.agyliaApplication.applicationScope


        var manager: CloudContentAPIManager = CloudContentAPIManager(service!!.serviceAddress, (this.activity.application as AgyliaApplication).getService("papi")!!.servicePort, appscope!!)
        manager.getDownloadUrl(cloudContentRequest, object: Callback<ContentRequestResponse> { override fun onResponse(call: Call<ContentRequestResponse>, response: Response<ContentRequestResponse>) {
            if (response.isSuccessful) {


                val fragment = activity.supportFragmentManager.fragments[0] as StartUpFragment
                fragment.progress!!.progress = 95


                var url = "https://" + response.body()!!.hosts[0] + response.body()!!.launch + "?access_token=" + response.body()!!.token + "&bypass_rewrite=true"

                // The zip is handed to DownloadResources under the fixed name res.zip, together
                // with this controller.
                DownloadResources(activity, this@StartupController).execute(url, "res.zip")

            }
            else {
                Logger.getInstance().createFlurryLog("StartupController", "Download Resources unSuccessful: " + response.message())

            }
        }
            override fun onFailure(call: Call<ContentRequestResponse>, t: Throwable) {
                Logger.getInstance().createFlurryLog("StartupController", "Fetched Resources Failed: " + t.message)
            }
        })
    }


}
