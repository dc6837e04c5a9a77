/*
 * Retrofit description of the platform API: task evidence, comments and task lookup, interest,
 * session enrolment, course enrolment and its cancellation, and item attachments. Call of Void
 * reads no body, and the POSTs taking a Map send it as a JSON object.
 */
package com.obvotec.agylia.agylia.Service.PAPIEndpoint

import com.obvotec.agylia.agylia.Data.Attachment
import com.obvotec.agylia.agylia.Data.Catalogue.TaskItem
import com.obvotec.agylia.agylia.Service.PAPIEndpoint.APIBody.Task.AddCommentBody
import com.obvotec.agylia.agylia.Service.PAPIEndpoint.APIBody.Task.DeleteEvidenceBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PAPIEndpointAPI {
    @POST("tasks/evidence/delete")
    fun deleteTaskEvidence(@Body body: DeleteEvidenceBody): Call<Void>

    @POST("tasks/comments")
    fun addTaskComment(@Body body: AddCommentBody): Call<Void>

    /**
     * The uid goes in the query string, e.g. tasks/42?uid=u1.
     */
    @GET("tasks/{itemId}")
    fun getTask(@Path("itemId") itemId: String, @Query("uid") uid: String): Call<TaskItem>

    @POST("interest")
    fun registerInterest(@Body body: Map<String, String>): Call<Void>

    @POST("sessions/enrolment")
    fun updateUserSessionEnrolment(@Body body: Map<String, String>): Call<Void>

    @POST("enrolments")
    fun enrol(@Body body: Map<String, String>): Call<Void>

    @POST("enrolments/cancel")
    fun unenrol(@Body body: Map<String, String>): Call<Void>

    @GET("items/{itemId}/attachments")
    fun getAttachments(@Path("itemId") itemId: String): Call<List<Attachment>>
}
