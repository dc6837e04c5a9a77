package com.obvotec.agylia.agylia.Service.UserService

import android.widget.ImageView

class AvatarService(val email: String?) {
    fun getProfileImageURL(imageView: ImageView) {
        TODO("account")
    }
}
