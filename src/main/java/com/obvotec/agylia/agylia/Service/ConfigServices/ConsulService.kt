/*
 * Each getter fetches one key for the app name given at construction and passes the decoded body
 * to a ConsulServiceCallback method. fetch calls back only on a successful, non-null answer. Error
 * codes and failures are just logged, so the callback then never runs and callers get no failure
 * signal.
 */
package com.obvotec.agylia.agylia.Service.ConfigServices

import android.content.Context
import com.obvotec.agylia.agylia.R
import com.obvotec.agylia.agylia.Service.RetrofitClient
import com.obvotec.agylia.agylia.Util.ColorParsing
import com.obvotec.agylia.agylia.Util.Logger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Reads the app's theme, scope, services and configuration from the configuration server. */
class ConsulService(context: Context, private val name: String) {

    private val api = RetrofitClient.create(context.getString(R.string.consul_url)).create(ConsulAPI::class.java)

    private fun <T> fetch(call: Call<T>, found: (T) -> Unit) {
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                if (response.isSuccessful && response.body() != null) {
                    found(response.body()!!)
                } else {
                    Logger.getInstance().createFlurryLog("ConsulService", call.request().url().toString() + ": " + response.code())
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                Logger.getInstance().createFlurryLog("ConsulService", call.request().url().toString() + ": " + t.message)
            }
        })
    }

    fun getConsulTheme(callback: ConsulServiceCallback) {
        fetch(api.getTheme(name)) { theme ->
            theme.primaryColor?.let { theme.primaryColorr = ColorParsing.ParseRGBA(it) }
            callback.fetchedTheme(theme)
        }
    }

    fun getScope(callback: ConsulServiceCallback) {
        fetch(api.getScope(name)) { callback.fetchedScope(it) }
    }

    /** The services of the scope's environment, the task service among them. */
    fun getCCR(callback: ConsulServiceCallback, env: String?) {
        // A null env becomes an empty path segment.
        fetch(api.getServices(name, env ?: "")) { list ->
            list.taskService?.let { callback.fetchedTaskService(it) }
            callback.fetchedService(list.services)
        }
    }

    fun getConsulConfig(callback: ConsulServiceCallback) {
        fetch(api.getConfig(name)) { callback.fetchedConfig(it) }
    }
}
