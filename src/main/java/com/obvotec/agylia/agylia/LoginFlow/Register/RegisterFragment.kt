package com.obvotec.agylia.agylia.LoginFlow.Register

import androidx.fragment.app.Fragment

class RegisterFragment : Fragment() {
    val registerValues: HashMap<String, Any> = HashMap()

    fun checkFields() {
        TODO("account")
    }

    fun updateRegisterFields(key: String, value: Any) {
        TODO("account")
    }
}
