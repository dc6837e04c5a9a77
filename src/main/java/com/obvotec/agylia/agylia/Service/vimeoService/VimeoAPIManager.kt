/*
 * Builds an OkHttp client whose interceptor sets the Authorization header from the bearer
 * property. It then builds a Retrofit instance for api.vimeo.com that parses responses with Gson.
 * getVideoInfo makes the API proxy from that instance and starts the request asynchronously.
 */
package com.obvotec.agylia.agylia.Service.vimeoService

import android.content.Context

import com.obvotec.agylia.agylia.Data.Vimeo

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class VimeoAPIManager(var bearer: String, var ref: String, var context: Context) {
    var retrofit: Retrofit

    init {
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(AddHeaderInterceptor())

        val client = builder.build()

        retrofit = Retrofit.Builder()
            .baseUrl("https://api.vimeo.com/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()

    }

    /**
     * The ref argument, not the ref property, fills the path. The call is already enqueued when it
     * is returned, so the callback gets the result and the returned Call is useful only for
     * cancelling.
     */
    fun getVideoInfo(ref: String, callback: Callback<Vimeo>): Call<Vimeo> {
        val api = retrofit.create(VimeoAPI::class.java)
        val call = api.getVideoInfo(ref)
        call.enqueue(callback)

        return call
    }

    // Adds the bearer token as the Authorization header of every request
    inner class AddHeaderInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            var request = chain.request()

            // header replaces any Authorization value already present. bearer is read on every
            // request, so changing the property affects later calls. The value is sent exactly as
            // held, with no prefix added.
            request = request.newBuilder().header("Authorization", bearer).build()

            return chain.proceed(request)
        }
    }
}
