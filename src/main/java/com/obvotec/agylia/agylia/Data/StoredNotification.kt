package com.obvotec.agylia.agylia.Data

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class StoredNotification : RealmObject() {
    @PrimaryKey
    var primaryKey: String = ""
    var title: String? = null
    var message: String? = null
    /** Id of the catalogue item the notification is about. */
    var contentRef: String? = null
    var read: Boolean = false
    var date: Date? = null
}
