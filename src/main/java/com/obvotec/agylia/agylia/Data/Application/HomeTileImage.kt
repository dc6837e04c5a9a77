/*
 * Realm holder for the optional URL of a home tile's image.
 */
package com.obvotec.agylia.agylia.Data.Application

import io.realm.RealmObject

open class HomeTileImage : RealmObject() {
    var url: String? = null
}
