/*
 * Holds the list of profile fields that the register rows are built from.
 */
package com.obvotec.agylia.agylia.LoginFlow.Register

class Field {
    var fields: List<ProfileField> = ArrayList()
}
