package com.obvotec.agylia.agylia.AgyliaService

import com.obvotec.agylia.agylia.Data.User.UserProfile
import com.obvotec.agylia.agylia.LoginFlow.Register.Field
import com.obvotec.agylia.agylia.Service.AuthenticatorService.SignInResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface UserAPI {
    @POST("auth/signin")
    fun signIn(@Body body: Map<String, String>): Call<SignInResponse>

    @GET("users/{uid}/profile")
    fun getProfile(@Path("uid") uid: String): Call<UserProfile>

    @GET("registration/fields")
    fun getFields(): Call<Field>
}
