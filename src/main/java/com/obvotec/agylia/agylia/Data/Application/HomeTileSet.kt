/*
 * Realm group of home tiles, flattened when the focused tile is looked up.
 */
package com.obvotec.agylia.agylia.Data.Application

import io.realm.RealmList
import io.realm.RealmObject

open class HomeTileSet : RealmObject() {
    var tiles: RealmList<HomeTile> = RealmList()
}
