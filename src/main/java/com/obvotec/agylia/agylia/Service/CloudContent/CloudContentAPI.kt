/*
 * Retrofit call that posts a file name and container to get its download details.
 */
package com.obvotec.agylia.agylia.Service.CloudContent

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface CloudContentAPI {
    @POST("cloud-content/download-url")
    fun getDownloadUrl(@Body request: CloudContentRequest): Call<ContentRequestResponse>
}
