package com.obvotec.agylia.agylia.LoginFlow

import com.obvotec.agylia.agylia.HomeActivity.HomeActivity

class LoginController(val activity: HomeActivity) {
    fun logout() {
        TODO("account")
    }

    fun startManageStoreActivity() {
        TODO("account")
    }

    fun showCerts() {
        TODO("account")
    }
}
