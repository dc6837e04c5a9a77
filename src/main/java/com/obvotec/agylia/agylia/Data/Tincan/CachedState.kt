package com.obvotec.agylia.agylia.Data.Tincan

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/** An xAPI state document for one activity, kept until the LRS has it. */
open class CachedState : RealmObject() {
    @PrimaryKey
    var id: String = ""
    var activityId: String = ""
    var stateId: String = ""
    var content: String = ""
}
