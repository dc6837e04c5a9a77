/*
 * Realm catalogue category keyed by id; items list these ids.
 */
package com.obvotec.agylia.agylia.Data.Catalogue

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Category : RealmObject() {
    @PrimaryKey
    var id: String = ""
    var name: String? = null
}
