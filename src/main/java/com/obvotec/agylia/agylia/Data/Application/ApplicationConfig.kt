/*
 * Realm-stored app configuration: optional certificate display, home tile sets, tab entries and
 * LRS endpoint settings.
 */
package com.obvotec.agylia.agylia.Data.Application

import com.obvotec.agylia.agylia.Data.LrsConfig
import io.realm.RealmList
import io.realm.RealmObject

open class ApplicationConfig : RealmObject() {
    var showCerts: Boolean? = null
    var tiles: RealmList<HomeTileSet>? = null
    var tabs: RealmList<String> = RealmList()
    var lrsConfig: LrsConfig? = null
}
