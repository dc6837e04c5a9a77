package com.obvotec.agylia.agylia.Service.UserService

import android.widget.ImageView
import com.squareup.picasso.Picasso
import java.math.BigInteger
import java.security.MessageDigest

/** The user's Gravatar image, found by the MD5 of the lower-cased email. */
class AvatarService(val email: String?) {
    fun getProfileImageURL(imageView: ImageView) {
        val hash = MessageDigest.getInstance("MD5").digest((email ?: "").trim().lowercase().toByteArray())
        val url = "https://www.gravatar.com/avatar/" + String.format("%032x", BigInteger(1, hash)) + "?d=404"
        Picasso.get().load(url).into(imageView)
    }
}
