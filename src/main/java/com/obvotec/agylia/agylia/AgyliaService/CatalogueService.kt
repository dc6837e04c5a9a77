/*
 * Sends cached xAPI state and statements, then fetches the signed-in user's catalogue and writes
 * it into Realm. syncStatements calls sendStates, then hands fetchCatalogue to sendStatements as
 * its completion lambda, so the fetch runs only when the statement sender invokes it.
 * fetchCatalogue builds a Retrofit client for the "papi" service with the sign-in token. store
 * then replaces the stored catalogue inside one Realm transaction. The optional callback is told
 * once per fetch whether it succeeded.
 */
package com.obvotec.agylia.agylia.AgyliaService

import com.obvotec.agylia.agylia.AgyliaApplication
import com.obvotec.agylia.agylia.Data.Catalogue.CatalogueItem
import com.obvotec.agylia.agylia.Data.Catalogue.Category
import com.obvotec.agylia.agylia.Data.Catalogue.HomeItem
import com.obvotec.agylia.agylia.Data.StoredNotification
import com.obvotec.agylia.agylia.Service.RetrofitClient
import com.obvotec.agylia.agylia.Util.Logger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Sends the cached xAPI statements, then refreshes the user's catalogue from the platform. */
class CatalogueService(val app: AgyliaApplication) {

    /**
     * Receives false when no papi service is configured, when the request fails, or when the
     * server answers with an error status.
     */
    interface UpdateCatalogueCallback {
        fun onStatementSyncComplete(success: Boolean)
    }

    fun syncStatements(callback: UpdateCatalogueCallback?) {
        app.stateCacheService.sendStates()
        app.statementCacheService.sendStatements { fetchCatalogue(callback) }
    }

    private fun fetchCatalogue(callback: UpdateCatalogueCallback?) {
        // Without a configured papi service there is no address to call, so the sync reports
        // failure at once.
        val papi = app.getService("papi")
        if (papi == null) {
            callback?.onStatementSyncComplete(false)
            return
        }
        RetrofitClient.create("https://${papi.serviceAddress}:${papi.servicePort}/", app.signInResponse?.token)
            .create(CatalogueAPI::class.java)
            .getCatalogue(app.userProfileService.userUID)
            .enqueue(object : Callback<CatalogueAPI.Catalogue> {
                override fun onResponse(call: Call<CatalogueAPI.Catalogue>, response: Response<CatalogueAPI.Catalogue>) {
                    val catalogue = response.body()
                    // Storing needs both a success status and a body; the callback below reports
                    // only the status.
                    if (response.isSuccessful && catalogue != null) {
                        store(catalogue)
                    } else {
                        Logger.getInstance().createFlurryLog("CatalogueService", "Catalogue not fetched: " + response.code())
                    }
                    callback?.onStatementSyncComplete(response.isSuccessful)
                }

                override fun onFailure(call: Call<CatalogueAPI.Catalogue>, t: Throwable) {
                    Logger.getInstance().createFlurryLog("CatalogueService", "Catalogue not fetched: " + t.message)
                    callback?.onStatementSyncComplete(false)
                }
            })
    }

    /** Items are updated in place, keeping what only this device knows: downloads, read notifications. */
    private fun store(catalogue: CatalogueAPI.Catalogue) {
        // Inside one transaction it deletes stored items the new catalogue no longer lists, keeps
        // each item's local download state, rebuilds the search text, then upserts everything.
        val realm = app.realmDB.realm
        realm.executeTransaction {
            // Primary keys of the incoming items; any stored item whose key is missing here is
            // deleted.
            val ids = catalogue.items.map { item -> item.primaryKey }
            // Iterates a copy of the results, since the deletions below change the live results.
            for (stored in ArrayList(it.where(CatalogueItem::class.java).findAll())) {
                if (stored.primaryKey !in ids) {
                    app.realmDB.getCatalogueItemQuery(stored.primaryKey).deleteAllFromRealm()
                }
            }
            for (item in catalogue.items) {
                val stored = app.realmDB.getBaseCatalogueItemViaKey(item.primaryKey)
                // A stored item's download state wins over the server's, so a refresh does not
                // forget a download; new items keep the server's value.
                item.downloadState = stored?.downloadState ?: item.downloadState
                // Builds the search text, e.g. name Intro, type Video and description Basics give
                // "Intro Video Basics"; a null part is joined as the word null.
                item.xAll = listOf(item.name, item.friendlyType, item.description).joinToString(" ")
            }
            it.insertOrUpdate(catalogue.items)
            // Categories and home rows hold no local state, so they are wiped and inserted anew
            // rather than merged.
            it.delete(Category::class.java)
            it.insert(catalogue.categories)
            it.delete(HomeItem::class.java)
            it.insert(catalogue.homeRows)
            for (notification in catalogue.notifications) {
                val stored = it.where(StoredNotification::class.java).equalTo("primaryKey", notification.primaryKey).findFirst()
                // Once read, a notification stays read: e.g. server false and stored true give
                // true.
                notification.read = notification.read || stored?.read == true
            }
            it.insertOrUpdate(catalogue.notifications)
        }
    }
}
