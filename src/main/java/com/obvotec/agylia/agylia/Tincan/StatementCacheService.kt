/*
 * cacheStatement builds one xAPI statement for the signed-in learner and stores it as JSON text in
 * Realm. sendStatements later posts every stored statement in one batch and, when the LRS answers
 * with success, deletes exactly the rows it sent. Statements cached while a send is in flight are
 * not in that batch, so they stay for the next send. Each method builds a new Lrs, so the
 * configuration and profile are read at every call.
 */
package com.obvotec.agylia.agylia.Tincan

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.obvotec.agylia.agylia.AgyliaApplication
import com.obvotec.agylia.agylia.Data.Catalogue.CatalogueItem
import com.obvotec.agylia.agylia.Data.Tincan.CachedStatement
import com.obvotec.agylia.agylia.Util.Logger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/** xAPI statements about the learner's items, kept in Realm until the LRS has accepted them. */
class StatementCacheService(val app: AgyliaApplication) {

    /**
     * Verb ids from the ADL xAPI vocabulary, passed as verb to cacheStatement.
     */
    companion object {
        const val VERB_ATTEMPTED = "http://adlnet.gov/expapi/verbs/attempted"
        const val VERB_COMPLETED = "http://adlnet.gov/expapi/verbs/completed"
    }

    /** Records that the signed-in learner did [verb] to [item]; nothing without a learner. */
    fun cacheStatement(verb: String, item: CatalogueItem) {
        val lrs = Lrs(app)
        val actor = lrs.actor ?: return
        val statement = JsonObject()
        // The same random id names both the statement and its Realm row, so sendStatements can
        // delete the row by that id.
        val id = UUID.randomUUID().toString()
        statement.addProperty("id", id)
        statement.add("actor", actor)
        statement.add("verb", JsonObject().apply { addProperty("id", verb) })
        statement.add("object", JsonObject().apply {
            addProperty("id", lrs.activityId(item))
            add("definition", JsonObject().apply { add("name", JsonObject().apply { addProperty("en-US", item.name) }) })
        })
        // The literal Z is correct only because the zone is set to UTC on the next line. The
        // result is ISO 8601 with milliseconds.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
        format.timeZone = TimeZone.getTimeZone("UTC")
        statement.addProperty("timestamp", format.format(Date()))
        val cached = CachedStatement()
        cached.id = id
        cached.statement = statement.toString()
        // insert is used rather than insertOrUpdate because each id is new, so each call adds
        // exactly one row.
        app.realmDB.realm.executeTransaction { it.insert(cached) }
    }

    /** Sends the cached statements; those the LRS accepted are removed. [done] runs either way. */
    fun sendStatements(done: () -> Unit) {
        val realm = app.realmDB.realm
        // Copied into a list so the batch stays fixed while the transaction below deletes rows and
        // the live query results change.
        val cached = ArrayList(realm.where(CachedStatement::class.java).findAll())
        val lrs = Lrs(app)
        val api = lrs.api
        // With nothing to send, or with no LRS endpoint configured, done runs at once and no
        // request is made.
        if (cached.isEmpty() || api == null) {
            return done()
        }
        api.sendStatements(lrs.auth, cached.map { JsonParser().parse(it.statement) })
            .enqueue(object : Callback<List<String>> {
                override fun onResponse(call: Call<List<String>>, response: Response<List<String>>) {
                    // One success status covers the whole batch. A refused batch keeps every
                    // statement for the next call.
                    if (response.isSuccessful) {
                        realm.executeTransaction {
                            for (statement in cached) {
                                it.where(CachedStatement::class.java).equalTo("id", statement.id).findAll().deleteAllFromRealm()
                            }
                        }
                    } else {
                        Logger.getInstance().createFlurryLog("StatementCacheService", "LRS refused: " + response.code())
                    }
                    done()
                }

                override fun onFailure(call: Call<List<String>>, t: Throwable) {
                    Logger.getInstance().createFlurryLog("StatementCacheService", "LRS not reached: " + t.message)
                    done()
                }
            })
    }
}
