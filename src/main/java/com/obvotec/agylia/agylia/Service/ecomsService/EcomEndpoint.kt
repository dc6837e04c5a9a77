/*
 * Looks up the licence service once and answers licence checks against it. GetEcomService stores
 * the licence URL in the application's shared services map under LICENCE_SERVICE, and hasLicence
 * reads that entry back. A check made before the first lookup has answered, or after a lookup that
 * failed or found the service disabled, therefore answers false without sending any request. Both
 * calls use one Retrofit client, built on the configuration server's address.
 */
package com.obvotec.agylia.agylia.Service.ecomsService

import com.obvotec.agylia.agylia.AgyliaApplication
import com.obvotec.agylia.agylia.R
import com.obvotec.agylia.agylia.Service.RetrofitClient
import com.obvotec.agylia.agylia.Util.Logger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The e-commerce service: where licences are checked, and whether a user holds one. */
class EcomEndpoint(val agyliaApplication: AgyliaApplication) {

    companion object {
        const val LICENCE_SERVICE = "ecom"
    }

    private val api = RetrofitClient.create(agyliaApplication.getString(R.string.consul_url)).create(EcomAPI::class.java)

    /** Reads the e-commerce service from the configuration server; keeps its licence address. */
    fun GetEcomService() {
        api.getService(agyliaApplication.getString(R.string.consul_name)).enqueue(object : Callback<EcomAPI.EcomService> {
            override fun onResponse(call: Call<EcomAPI.EcomService>, response: Response<EcomAPI.EcomService>) {
                val service = response.body()
                // All four conditions must hold. Otherwise any address stored earlier is left in
                // place, because nothing removes it.
                if (response.isSuccessful && service != null && service.enabled && service.licenceUrl != null) {
                    agyliaApplication.services[LICENCE_SERVICE] = service.licenceUrl!!
                }
            }

            override fun onFailure(call: Call<EcomAPI.EcomService>, t: Throwable) {
                Logger.getInstance().createFlurryLog("EcomEndpoint", "No e-commerce service: " + t.message)
            }
        })
    }

    /** Answers false without a licence service, on an error or without a licence. */
    fun hasLicence(uid: String, itemId: String, answer: (Boolean) -> Unit) {
        val url = agyliaApplication.services[LICENCE_SERVICE] ?: return answer(false)
        api.getLicence(url, uid, itemId).enqueue(object : Callback<EcomAPI.Licence> {
            override fun onResponse(call: Call<EcomAPI.Licence>, response: Response<EcomAPI.Licence>) {
                answer(response.isSuccessful && response.body()?.hasAccess == true)
            }

            override fun onFailure(call: Call<EcomAPI.Licence>, t: Throwable) {
                answer(false)
            }
        })
    }
}
