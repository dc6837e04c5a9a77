package com.obvotec.agylia.agylia.Service.CloudContent

import com.obvotec.agylia.agylia.Data.Application.ApplicationScope
import com.obvotec.agylia.agylia.Service.RetrofitClient
import retrofit2.Callback

/** Asks the platform's cloud content for the address, token and reference of a file. */
class CloudContentAPIManager(serviceAddress: String, servicePort: Int, scope: ApplicationScope?) {

    private val api = RetrofitClient.create("https://$serviceAddress:$servicePort/").create(CloudContentAPI::class.java)

    fun getDownloadUrl(request: CloudContentRequest, callback: Callback<ContentRequestResponse>) {
        api.getDownloadUrl(request).enqueue(callback)
    }
}
