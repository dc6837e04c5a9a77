package com.obvotec.agylia.agylia.Data.Catalogue

import io.realm.RealmList
import io.realm.RealmObject

/** A row of the home screen. */
open class HomeItem : RealmObject() {
    var index: Int = 0
    var title: String? = null
    var entries: RealmList<HomeItemEntry> = RealmList()
}
