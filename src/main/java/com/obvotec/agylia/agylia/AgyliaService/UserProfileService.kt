package com.obvotec.agylia.agylia.AgyliaService

import com.obvotec.agylia.agylia.AgyliaApplication
import com.obvotec.agylia.agylia.Data.User.UserProfile
import com.obvotec.agylia.agylia.LoginFlow.Register.Field
import com.obvotec.agylia.agylia.Service.AuthenticatorService.SignInResponse
import com.obvotec.agylia.agylia.Service.RetrofitClient
import com.obvotec.agylia.agylia.Util.Logger
import com.google.gson.JsonParser
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The signed-in user, kept in Realm. */
class UserProfileService(val app: AgyliaApplication) {

    val userUID: String
        get() = getUserFromRealm()?.uid ?: ""

    private fun api(): UserAPI {
        val papi = app.getService("papi")!!
        return RetrofitClient.create("https://${papi.serviceAddress}:${papi.servicePort}/", app.signInResponse?.token)
            .create(UserAPI::class.java)
    }

    fun getUserProfileFromRealm(): UserProfile? {
        return app.realmDB.realm.where(UserProfile::class.java).findFirst()
    }

    fun getUserFromRealm(): SignInResponse? {
        return app.realmDB.realm.where(SignInResponse::class.java).findFirst()
    }

    fun isSignedIn(): Boolean {
        return getUserFromRealm() != null
    }

    /** Signs in and stores the user and the profile; [done] gets null, or the server's refusal. */
    fun signIn(username: String, password: String, done: (String?) -> Unit) {
        api().signIn(mapOf("username" to username, "password" to password)).enqueue(object : Callback<SignInResponse> {
            override fun onResponse(call: Call<SignInResponse>, response: Response<SignInResponse>) {
                val user = response.body()
                if (!response.isSuccessful || user == null) {
                    val message = response.errorBody()?.string()?.let {
                        runCatching { JsonParser().parse(it).asJsonObject.get("message").asString }.getOrNull()
                    }
                    return done(message ?: response.message())
                }
                app.realmDB.realm.executeTransaction {
                    it.delete(SignInResponse::class.java)
                    it.insert(user)
                }
                fetchUserProfile(done)
            }

            override fun onFailure(call: Call<SignInResponse>, t: Throwable) {
                done(t.message ?: t.toString())
            }
        })
    }

    /** Stores the signed-in user's profile from the platform; [done] gets null or the error. */
    fun fetchUserProfile(done: (String?) -> Unit) {
        api().getProfile(userUID).enqueue(object : Callback<UserProfile> {
            override fun onResponse(call: Call<UserProfile>, response: Response<UserProfile>) {
                val profile = response.body() ?: return done(response.message())
                app.realmDB.realm.executeTransaction {
                    it.delete(UserProfile::class.java)
                    it.insert(profile)
                }
                done(null)
            }

            override fun onFailure(call: Call<UserProfile>, t: Throwable) {
                done(t.message ?: t.toString())
            }
        })
    }

    /** The fields the platform asks for at registration, kept on the application. */
    fun fetchRegistrationFields() {
        api().getFields().enqueue(object : Callback<Field> {
            override fun onResponse(call: Call<Field>, response: Response<Field>) {
                response.body()?.let { app.setFieldss(it) }
            }

            override fun onFailure(call: Call<Field>, t: Throwable) {
                Logger.getInstance().createFlurryLog("UserProfileService", "No registration fields: " + t.message)
            }
        })
    }

    fun logout() {
        app.realmDB.realm.executeTransaction {
            it.delete(SignInResponse::class.java)
            it.delete(UserProfile::class.java)
        }
    }
}
