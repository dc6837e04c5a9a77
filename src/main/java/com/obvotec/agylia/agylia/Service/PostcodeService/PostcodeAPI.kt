/*
 * Retrofit calls that find postcodes near a longitude and latitude, and the details of one
 * postcode by path.
 */
package com.obvotec.agylia.agylia.Service.PostcodeService

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface PostcodeAPI {
    @GET("postcodes")
    fun getPostcodeFromLatLong(@Query("lon") lon: String, @Query("lat") lat: String): Call<LatLonResult>

    @GET("postcodes/{postcode}")
    fun getPostcodeInfo(@Path("postcode") postcode: String): Call<PostcodeResult>
}
