/*
 * Realm record of the signed-in user's profile, keyed by ref; UserProfileService replaces it
 * rather than adding more.
 */
package com.obvotec.agylia.agylia.Data.User

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class UserProfile : RealmObject() {
    @PrimaryKey
    var ref: String = ""
    var username: String = ""
    var email: String? = null
    var name: String? = null
}
