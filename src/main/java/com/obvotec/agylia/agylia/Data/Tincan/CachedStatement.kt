package com.obvotec.agylia.agylia.Data.Tincan

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/** An xAPI statement waiting to be sent to the LRS. */
open class CachedStatement : RealmObject() {
    @PrimaryKey
    var id: String = ""
    var statement: String = ""
}
