/*
 * An empty Realm model class with no fields declared here.
 */
package com.obvotec.agylia.agylia.Data.User

import io.realm.RealmObject

open class Profile : RealmObject()
