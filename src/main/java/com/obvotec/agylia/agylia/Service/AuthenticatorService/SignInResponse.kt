/*
 * Stores the signed-in user's uid and bearer token in Realm.
 */
package com.obvotec.agylia.agylia.Service.AuthenticatorService

import io.realm.RealmObject

open class SignInResponse : RealmObject() {
    var uid: String = ""
    var token: String? = null
}
