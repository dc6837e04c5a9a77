package com.obvotec.agylia.agylia.Data.Application

import io.realm.RealmList
import io.realm.RealmObject

open class HomeTileSet : RealmObject() {
    var name: String? = null
    var tiles: RealmList<HomeTile> = RealmList()
}
