package com.obvotec.agylia.agylia.Tincan

import android.util.Base64
import com.google.gson.JsonObject
import com.obvotec.agylia.agylia.AgyliaApplication
import com.obvotec.agylia.agylia.Data.Catalogue.CatalogueItem
import com.obvotec.agylia.agylia.Service.RetrofitClient

/** The LRS the configuration names, and the xAPI shapes the caches send to it. */
internal class Lrs(private val app: AgyliaApplication) {

    private val config = app.getCachedApplicationConfig()?.lrsConfig
    private val profile = app.userProfileInfo

    val api: LrsAPI? = config?.endpoint?.let { RetrofitClient.create(it).create(LrsAPI::class.java) }

    val auth: String = "Basic " + Base64.encodeToString("${config?.username}:${config?.password}".toByteArray(), Base64.NO_WRAP)

    /** The signed-in learner, or null when nobody is signed in. */
    val actor: JsonObject? = profile?.let {
        val actor = JsonObject()
        actor.addProperty("mbox", "mailto:" + it.email)
        actor.addProperty("name", it.name)
        actor
    }

    fun activityId(item: CatalogueItem): String = "https://" + (app.getService("papi")?.serviceAddress ?: "") + "/items/" + item.id
}
