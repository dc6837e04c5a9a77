package com.obvotec.agylia.agylia.Data.Application

import io.realm.RealmObject

open class ApplicationTheme : RealmObject() {
    /** Colour as the configuration server gives it, #RRGGBBAA. */
    var primaryColor: String? = null
    /** primaryColor parsed into an Android colour. */
    var primaryColorr: Int? = null
}
