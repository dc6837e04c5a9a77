/*
 * Declares the Retrofit calls to the platform's user endpoints: sign-in, profile, registration
 * fields, registration, profile values and certificates. The users/{uid}/profile path is read
 * twice, once into UserProfile and once into Values, and written back with PUT. Values carries the
 * field answers by label.
 */
package com.obvotec.agylia.agylia.AgyliaService

import com.obvotec.agylia.agylia.Data.Certification.Certification
import com.obvotec.agylia.agylia.Data.User.UserProfile
import com.obvotec.agylia.agylia.LoginFlow.Register.Field
import com.obvotec.agylia.agylia.Service.AuthenticatorService.SignInResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface UserAPI {
    @POST("auth/signin")
    fun signIn(@Body body: Map<String, String>): Call<SignInResponse>

    @GET("users/{uid}/profile")
    fun getProfile(@Path("uid") uid: String): Call<UserProfile>

    @GET("registration/fields")
    fun getFields(): Call<Field>

    /**
     * Void because only the status matters; UserProfileService reads any refusal from the error
     * body.
     */
    @POST("registration")
    fun register(@Body body: Values): Call<Void>

    @GET("users/{uid}/profile")
    fun getProfileValues(@Path("uid") uid: String): Call<Values>

    @PUT("users/{uid}/profile")
    fun saveProfile(@Path("uid") uid: String, @Body body: Values): Call<Void>

    @GET("users/{uid}/certificates")
    fun getCertificates(@Path("uid") uid: String): Call<List<Certification>>

    /**
     * Returns the raw body, so the caller can write the PDF bytes to a file.
     */
    @GET("users/{uid}/certificates/{id}/pdf")
    fun getCertificatePdf(@Path("uid") uid: String, @Path("id") id: String): Call<ResponseBody>

    /** The user's answers to the profile fields, by label; the password only at registration. */
    class Values(var values: Map<String, Any> = HashMap(), var password: String? = null)
}
