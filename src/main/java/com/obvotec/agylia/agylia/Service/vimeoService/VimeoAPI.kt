/*
 * Declares the Retrofit endpoint that fetches one video's details by reference as JSON and parses
 * them into a Vimeo object.
 */
package com.obvotec.agylia.agylia.Service.vimeoService

import com.obvotec.agylia.agylia.Data.Vimeo

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface VimeoAPI {

    @GET("videos/{ref}")
    @Headers("Accept: application/json", "X-Consul-Token: {signature}")
    fun getVideoInfo(@Path("ref") ref: String): Call<Vimeo>
}
