/*
 * Each create call builds a new OkHttp client and Retrofit for the given base address, with Gson
 * decoding and a Stetho network interceptor. The token is fixed when the client is built, so a
 * later sign-in needs a new create call, and a null token adds no Authorization header. Callbacks
 * are posted through a Handler on the main looper.
 */
package com.obvotec.agylia.agylia.Service

import android.os.Handler
import android.os.Looper
import com.facebook.stetho.okhttp3.StethoInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Builds the Retrofit of a service: JSON, the signed-in user's token, callbacks on the main thread. */
object RetrofitClient {

    private val mainThread = Handler(Looper.getMainLooper())

    fun create(baseUrl: String, token: String? = null): Retrofit {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                if (token != null) {
                    request.header("Authorization", "Bearer $token")
                }
                chain.proceed(request.build())
            }
            .addNetworkInterceptor(StethoInterceptor())
            .build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor { mainThread.post(it) }
            .build()
    }
}
