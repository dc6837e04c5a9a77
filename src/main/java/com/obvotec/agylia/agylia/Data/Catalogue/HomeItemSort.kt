/*
 * An empty Realm model class that declares no fields of its own.
 */
package com.obvotec.agylia.agylia.Data.Catalogue

import io.realm.RealmObject

open class HomeItemSort : RealmObject()
