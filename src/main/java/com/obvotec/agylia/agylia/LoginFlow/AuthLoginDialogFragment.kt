/*
 * When the view is created it checks the user profile service: a signed-in user goes straight on
 * to the account screen, and otherwise the sign-in form is wired up. Sign-in passes the trimmed
 * username and the password as typed to the service, and keeps the button disabled until the
 * callback runs. Success refreshes the catalogue and moves to the account screen, while failure
 * shows the error text.
 */
package com.obvotec.agylia.agylia.LoginFlow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.obvotec.agylia.agylia.HomeActivity.HomeActivity
import com.obvotec.agylia.agylia.R

/** The account tab while signed out: sign-in with a username and password, and a way to registration. */
class AuthLoginDialogFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.auth_login_dialog_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = activity as HomeActivity
        val service = activity.agyliaApplication.userProfileService
        if (service.isSignedIn()) {
            // Returning here skips wiring the form, because the navigation replaces this screen.
            return showAccount()
        }
        val username = view.findViewById<EditText>(R.id.username_txt)
        val password = view.findViewById<EditText>(R.id.password_txt)
        val message = view.findViewById<TextView>(R.id.message_txt)
        val signIn = view.findViewById<Button>(R.id.sign_in_btn)
        val register = view.findViewById<Button>(R.id.register_btn)
        activity.translateView(signIn)
        activity.translateView(register)
        signIn.setOnClickListener {
            // The button is disabled so that a second tap cannot start another sign-in while one
            // is pending.
            signIn.isEnabled = false
            // Clears any earlier error before the new attempt.
            message.text = ""
            // Only the username is trimmed; spaces in the password are kept.
            service.signIn(username.text.toString().trim(), password.text.toString()) { error ->
                signIn.isEnabled = true
                if (error == null) {
                    // The catalogue as this user sees it: enrolments, progress, notifications.
                    activity.getCatalogue()
                    showAccount()
                } else {
                    message.text = error
                }
            }
        }
        register.setOnClickListener { findNavController().navigate(R.id.registerFragment) }
    }

    private fun showAccount() {
        // Pops the back stack up to and including account_nav, so back does not return to the
        // sign-in form.
        findNavController().navigate(R.id.logoutDialogFragment, null,
            NavOptions.Builder().setPopUpTo(R.id.account_nav, true).build())
    }
}
