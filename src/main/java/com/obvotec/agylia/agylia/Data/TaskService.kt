/*
 * Realm-stored address and port of a task service; the port defaults to 443.
 */
package com.obvotec.agylia.agylia.Data

import io.realm.RealmObject

open class TaskService : RealmObject() {
    var serviceAddress: String = ""
    var servicePort: Int = 443
}
