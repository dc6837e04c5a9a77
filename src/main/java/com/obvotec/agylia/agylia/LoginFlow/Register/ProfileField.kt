/*
 * Describes one registration field: type, label, name, optional validation expression, choices and
 * whether it is required.
 */
package com.obvotec.agylia.agylia.LoginFlow.Register

class ProfileField {
    var type: String = ""
    var label: String = ""
    var name: String = ""
    var validationExpression: String? = null
    var supportedValues: List<String> = ArrayList()
    var required: Boolean = false
}
