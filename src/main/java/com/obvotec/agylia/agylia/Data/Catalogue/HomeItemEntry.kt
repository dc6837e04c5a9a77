/*
 * Realm entry of a home row: its position and the item id.
 */
package com.obvotec.agylia.agylia.Data.Catalogue

import io.realm.RealmObject

open class HomeItemEntry : RealmObject() {
    var index: Int = 0
    var itemId: String = ""
}
