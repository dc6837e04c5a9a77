/*
 * Retrofit calls that read the app's theme, scope, per-environment service list and config from a
 * Consul key-value store. The raw flag returns the stored value itself, not its metadata.
 */
package com.obvotec.agylia.agylia.Service.ConfigServices

import com.obvotec.agylia.agylia.Data.Application.ApplicationConfig
import com.obvotec.agylia.agylia.Data.Application.ApplicationScope
import com.obvotec.agylia.agylia.Data.Application.ApplicationTheme
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface ConsulAPI {
    @GET("v1/kv/{app}/theme?raw")
    fun getTheme(@Path("app") app: String): Call<ApplicationTheme>

    @GET("v1/kv/{app}/scope?raw")
    fun getScope(@Path("app") app: String): Call<ApplicationScope>

    @GET("v1/kv/{app}/{env}/services?raw")
    fun getServices(@Path("app") app: String, @Path("env") env: String): Call<ServiceList>

    @GET("v1/kv/{app}/config?raw")
    fun getConfig(@Path("app") app: String): Call<ApplicationConfig>
}
