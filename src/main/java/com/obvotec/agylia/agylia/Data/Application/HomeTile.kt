package com.obvotec.agylia.agylia.Data.Application

import io.realm.RealmObject

open class HomeTile : RealmObject() {
    var itemId: String? = null
    /** The focused tile opens in the TinCan web view from the focus menu. */
    var focused: Boolean = false
    var image: HomeTileImage? = null
}
