package com.obvotec.agylia.agylia.Tincan

import com.google.gson.JsonObject
import com.obvotec.agylia.agylia.AgyliaApplication
import com.obvotec.agylia.agylia.Data.Catalogue.CatalogueItem
import com.obvotec.agylia.agylia.Data.Tincan.CachedState
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The learner's xAPI state of each item, kept in Realm until the LRS has it. */
class StateCacheService(val app: AgyliaApplication) {

    companion object {
        const val STATE_ID = "progress"
    }

    /** Keeps [status] as the item's state for the signed-in learner; nothing without a learner. */
    fun storeState(item: CatalogueItem, status: String) {
        val lrs = Lrs(app)
        if (lrs.actor == null) {
            return
        }
        val state = CachedState()
        state.activityId = lrs.activityId(item)
        state.stateId = STATE_ID
        state.id = state.activityId + "#" + state.stateId
        state.content = JsonObject().apply { addProperty("status", status) }.toString()
        app.realmDB.realm.executeTransaction { it.insertOrUpdate(state) }
    }

    /** Puts every cached state to the LRS; each one it takes is removed. */
    fun sendStates() {
        val lrs = Lrs(app)
        val api = lrs.api ?: return
        val actor = lrs.actor ?: return
        val realm = app.realmDB.realm
        for (state in ArrayList(realm.where(CachedState::class.java).findAll())) {
            val id = state.id
            api.putState(lrs.auth, state.activityId, actor.toString(), state.stateId, com.google.gson.JsonParser().parse(state.content))
                .enqueue(object : Callback<Void> {
                    override fun onResponse(call: Call<Void>, response: Response<Void>) {
                        if (response.isSuccessful) {
                            realm.executeTransaction { it.where(CachedState::class.java).equalTo("id", id).findAll().deleteAllFromRealm() }
                        }
                    }

                    override fun onFailure(call: Call<Void>, t: Throwable) {
                    }
                })
        }
    }
}
