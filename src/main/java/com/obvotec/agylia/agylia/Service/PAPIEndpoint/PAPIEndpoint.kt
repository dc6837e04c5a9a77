/*
 * Sends the platform API calls and passes their results to the caller's Retrofit callbacks. Every
 * call builds a new Retrofit client carrying the signed-in user's token as read at that moment.
 * getTask goes to the stored task service and the other calls go to the papi service. Map bodies
 * are sent as JSON objects with the keys shown.
 */
package com.obvotec.agylia.agylia.Service.PAPIEndpoint

import com.obvotec.agylia.agylia.AgyliaApplication
import com.obvotec.agylia.agylia.Data.Catalogue.TaskItem
import com.obvotec.agylia.agylia.Service.PAPIEndpoint.APIBody.Task.AddCommentBody
import com.obvotec.agylia.agylia.Service.PAPIEndpoint.APIBody.Task.DeleteEvidenceBody
import com.obvotec.agylia.agylia.Service.RetrofitClient
import retrofit2.Call
import retrofit2.Callback

/** The platform API: enrolment, interest, sessions, attachments and tasks. */
class PAPIEndpoint(val agyliaApplication: AgyliaApplication) {

    private fun api(address: String, port: Int): PAPIEndpointAPI {
        // A null token builds a client that sends no Authorization header.
        return RetrofitClient.create("https://$address:$port/", agyliaApplication.signInResponse?.token)
            .create(PAPIEndpointAPI::class.java)
    }

    private val api: PAPIEndpointAPI
        get() {
            val papi = agyliaApplication.getService("papi")!!
            return api(papi.serviceAddress, papi.servicePort)
        }

    fun deleteTaskEvidence(body: DeleteEvidenceBody, callback: Callback<Void>) {
        api.deleteTaskEvidence(body).enqueue(callback)
    }

    fun addTaskComment(body: AddCommentBody, callback: Callback<Void>) {
        api.addTaskComment(body).enqueue(callback)
    }

    /** The task of a task item, from the task service that start-up stored. */
    fun getTask(itemId: String, callback: Callback<TaskItem>) {
        // taskService must be set before this call, or !! throws.
        val taskService = agyliaApplication.taskService!!
        // The uid query parameter comes from userProfileService.userUID.
        api(taskService.serviceAddress, taskService.servicePort)
            .getTask(itemId, agyliaApplication.userProfileService.userUID).enqueue(callback)
    }

    fun RegisterInterest(userUID: String, itemId: String, callback: Callback<Void>) {
        api.registerInterest(mapOf("userUID" to userUID, "itemId" to itemId)).enqueue(callback)
    }

    fun UpdateUserSessionEnrolment(userId: String, sessionId: String, action: String, callback: Callback<Void>) {
        api.updateUserSessionEnrolment(mapOf("userId" to userId, "sessionId" to sessionId, "action" to action)).enqueue(callback)
    }

    fun enrol(learnerUid: String, courseUid: String, callback: Callback<Void>) {
        api.enrol(mapOf("learnerUid" to learnerUid, "courseUid" to courseUid)).enqueue(callback)
    }

    fun unenrolLearner(learnerUid: String, courseUid: String, callback: Callback<Void>) {
        api.unenrol(mapOf("learnerUid" to learnerUid, "courseUid" to courseUid)).enqueue(callback)
    }

    /** Callers read the answer as the list they expect: a list of Attachment. */
    @Suppress("UNCHECKED_CAST")
    fun <T> GetAttachments(itemId: String, callback: Callback<T>) {
        (api.getAttachments(itemId) as Call<T>).enqueue(callback)
    }
}
