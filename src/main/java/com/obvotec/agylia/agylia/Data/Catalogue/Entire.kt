/*
 * Realm curriculum entry: its position, the item it points to and the ids of its prerequisites.
 */
package com.obvotec.agylia.agylia.Data.Catalogue

import io.realm.RealmList
import io.realm.RealmObject

/** One entry of a curriculum. */
open class Entire : RealmObject() {
    var index: Int = 0
    var itemId: String = ""
    var prerequisiteIDs: RealmList<String> = RealmList()
}
