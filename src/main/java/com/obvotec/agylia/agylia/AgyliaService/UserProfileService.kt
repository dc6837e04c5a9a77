package com.obvotec.agylia.agylia.AgyliaService

import com.obvotec.agylia.agylia.AgyliaApplication
import com.obvotec.agylia.agylia.Data.Certification.Certification
import com.obvotec.agylia.agylia.Data.User.UserProfile
import com.obvotec.agylia.agylia.LoginFlow.Register.Field
import com.obvotec.agylia.agylia.Service.AuthenticatorService.SignInResponse
import com.obvotec.agylia.agylia.Service.RetrofitClient
import com.obvotec.agylia.agylia.Util.Logger
import com.google.gson.JsonParser
import okhttp3.ResponseBody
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
        enqueue(api().signIn(mapOf("username" to username, "password" to password))) { user, error ->
            if (user == null) {
                return@enqueue done(error ?: "No answer")
            }
            app.realmDB.realm.executeTransaction {
                it.delete(SignInResponse::class.java)
                it.insert(user)
            }
            fetchUserProfile(done)
        }
    }

    /** Registers a new user with the answers to the registration fields; [done] gets null or the refusal. */
    fun register(values: Map<String, Any>, password: String, done: (String?) -> Unit) {
        enqueue(api().register(UserAPI.Values(values, password))) { _, error -> done(error) }
    }

    /** The signed-in user's answers to the profile fields, by label. */
    fun fetchProfileValues(done: (Map<String, Any>) -> Unit) {
        enqueue(api().getProfileValues(userUID)) { profile, _ -> done(profile?.values ?: HashMap()) }
    }

    fun saveProfile(values: Map<String, Any>, done: (String?) -> Unit) {
        enqueue(api().saveProfile(userUID, UserAPI.Values(values))) { _, error -> done(error) }
    }

    /** The signed-in user's certificates; none when they cannot be fetched. */
    fun fetchCertificates(done: (List<Certification>) -> Unit) {
        enqueue(api().getCertificates(userUID)) { certificates, _ -> done(certificates ?: ArrayList()) }
    }

    /** The call that fetches a certificate's PDF, to be run where the file is written. */
    fun certificatePdf(uid: String, certificationId: String): Call<ResponseBody> {
        return api().getCertificatePdf(uid, certificationId)
    }

    /** Runs [call]; [done] gets the answer, or null and the server's refusal. */
    private fun <T> enqueue(call: Call<T>, done: (T?, String?) -> Unit) {
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                if (response.isSuccessful) {
                    return done(response.body(), null)
                }
                val message = response.errorBody()?.string()?.let {
                    runCatching { JsonParser().parse(it).asJsonObject.get("message").asString }.getOrNull()
                }
                done(null, message ?: response.message())
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                done(null, t.message ?: t.toString())
            }
        })
    }

    /** Stores the signed-in user's profile from the platform; [done] gets null or the error. */
    fun fetchUserProfile(done: (String?) -> Unit) {
        enqueue(api().getProfile(userUID)) { profile, error ->
            if (profile == null) {
                return@enqueue done(error ?: "No answer")
            }
            app.realmDB.realm.executeTransaction {
                it.delete(UserProfile::class.java)
                it.insert(profile)
            }
            done(null)
        }
    }

    /** The fields the platform asks for at registration, kept on the application. */
    fun fetchRegistrationFields() {
        enqueue(api().getFields()) { fields, error ->
            if (fields == null) {
                Logger.getInstance().createFlurryLog("UserProfileService", "No registration fields: $error")
            } else {
                app.setFields(fields)
            }
        }
    }

    fun logout() {
        app.realmDB.realm.executeTransaction {
            it.delete(SignInResponse::class.java)
            it.delete(UserProfile::class.java)
        }
    }
}
