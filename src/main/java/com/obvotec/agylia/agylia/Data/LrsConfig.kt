/*
 * Realm-stored LRS endpoint, with the username and password for it.
 */
package com.obvotec.agylia.agylia.Data

import io.realm.RealmObject

open class LrsConfig : RealmObject() {
    var endpoint: String? = null
    var username: String? = null
    var password: String? = null
}
