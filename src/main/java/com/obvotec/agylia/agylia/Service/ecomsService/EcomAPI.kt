/*
 * Retrofit calls of the e-commerce service: getService reads an app's service entry from a
 * key-value path, and getLicence asks the licence URL named in that entry whether a uid holds an
 * itemId.
 */
package com.obvotec.agylia.agylia.Service.ecomsService

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface EcomAPI {
    @GET("v1/kv/{app}/ecommerce?raw")
    fun getService(@Path("app") app: String): Call<EcomService>

    @GET
    fun getLicence(@Url url: String, @Query("uid") uid: String, @Query("itemId") itemId: String): Call<Licence>

    class EcomService {
        var enabled: Boolean = false
        var licenceUrl: String? = null
    }

    class Licence {
        var hasAccess: Boolean = false
    }
}
