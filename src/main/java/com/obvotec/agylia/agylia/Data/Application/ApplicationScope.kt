package com.obvotec.agylia.agylia.Data.Application

import io.realm.RealmObject

open class ApplicationScope : RealmObject() {
    var name: String? = null
    var env: String? = null
    var host: String? = null
    var ecommerce: Boolean = false
    var vimeoToken: String? = null
    /** Seconds before the end of a video from which it counts as complete. */
    var outroTime: Int? = null
}
