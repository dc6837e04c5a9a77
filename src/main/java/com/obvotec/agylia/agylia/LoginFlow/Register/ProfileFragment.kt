/*
 * Reuses the registration screen to edit the signed-in user's profile. It hides the password,
 * loads stored answers into fieldValues before building an EditProfileAdaptor, and sends every
 * answer with saveProfile instead of register.
 */
package com.obvotec.agylia.agylia.LoginFlow.Register

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The signed-in user's profile: the registration rows holding the user's answers; saving stores them. */
class ProfileFragment : RegisterFragment() {

    override fun showFields(list: RecyclerView) {
        passwordText.visibility = View.GONE
        submitButton.text = homeActivity.translateString("Save")
        userProfileService.fetchProfileValues { values ->
            fieldValues.putAll(values)
            list.adapter = EditProfileAdaptor(homeActivity, this, fields, fieldValues)
            checkFields()
        }
    }

    override fun submit() {
        // The button stays disabled while saving, and checkFields enables it again once the
        // callback returns.
        submitButton.isEnabled = false
        userProfileService.saveProfile(answers()) { error ->
            messageText.text = error ?: homeActivity.translateString("Profile saved")
            checkFields()
        }
    }
}
