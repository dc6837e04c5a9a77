/*
 * Runs postcode look-ups against a public postcode web service with no token, and hands the
 * answers to Retrofit callbacks on the main thread.
 */
package com.obvotec.agylia.agylia.Service.PostcodeService

import com.obvotec.agylia.agylia.Service.RetrofitClient
import retrofit2.Callback

/** Postcode look-ups by position and by postcode. */
class PostcodeService {

    private val api = RetrofitClient.create("https://api.postcodes.io/").create(PostcodeAPI::class.java)

    fun getPostcodeFromLatLong(lon: String, lat: String, callback: Callback<LatLonResult>) {
        api.getPostcodeFromLatLong(lon, lat).enqueue(callback)
    }

    fun getPostcodeInfo(postcode: String, callback: Callback<PostcodeResult>) {
        api.getPostcodeInfo(postcode).enqueue(callback)
    }
}
