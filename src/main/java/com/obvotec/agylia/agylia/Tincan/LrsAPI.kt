/*
 * Retrofit calls to an xAPI learning record store. sendStatements posts a batch of statements and
 * gets their ids back. putState stores one state document for an activity, agent and state id.
 */
package com.obvotec.agylia.agylia.Tincan

import com.google.gson.JsonElement
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Keeps List<JsonElement> from becoming List<? extends JsonElement> in the Java signature, because
 * Retrofit rejects wildcard parameter types.
 */
@JvmSuppressWildcards
interface LrsAPI {
    @POST("statements")
    fun sendStatements(@Header("Authorization") auth: String, @Body statements: List<JsonElement>): Call<List<String>>

    @PUT("activities/state")
    fun putState(
        @Header("Authorization") auth: String,
        @Query("activityId") activityId: String,
        @Query("agent") agent: String,
        @Query("stateId") stateId: String,
        @Body state: JsonElement
    ): Call<Void>
}
