/*
 * An empty Realm model class with no fields declared here.
 */
package com.obvotec.agylia.agylia.Data.Download

import io.realm.RealmObject

open class ItemDownload : RealmObject()
