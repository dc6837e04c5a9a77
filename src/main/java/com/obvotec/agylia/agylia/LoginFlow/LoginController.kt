/*
 * Holds the account actions for a HomeActivity: signing out, opening storage management and
 * listing the user's certificates.
 */
package com.obvotec.agylia.agylia.LoginFlow

import android.app.AlertDialog
import androidx.navigation.NavOptions
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.databinding.adapter.CertificateDataAdapter
import com.obvotec.agylia.agylia.Data.StoredNotification
import com.obvotec.agylia.agylia.HomeActivity.HomeActivity
import com.obvotec.agylia.agylia.R

/** What the account screen does for the signed-in user. */
class LoginController(val activity: HomeActivity) {

    /** Clears the user's data and goes back to the signed-out account tab. */
    fun logout() {
        // The service logs out first, then stored notifications are deleted in a Realm transaction
        // so they do not outlive the session, and only then does navigation leave the signed-in
        // screen.
        activity.agyliaApplication.userProfileService.logout()
        activity.realmDB!!.realm.executeTransaction { it.delete(StoredNotification::class.java) }
        activity.navController?.navigate(R.id.account_nav, null,
            NavOptions.Builder().setPopUpTo(R.id.logoutDialogFragment, true).build())
        // Starts a background catalogue refresh once the user is signed out.
        activity.backgroundCatalogueRefresh(false)
    }

    fun startManageStoreActivity() {
        activity.navController?.navigate(R.id.manage_storage_nav)
    }

    /** The user's certificates from the platform, in a list; a tap opens one. */
    fun showCerts() {
        // The dialog is built inside the callback, so it appears only once the certificates
        // arrive.
        activity.agyliaApplication.userProfileService.fetchCertificates { certificates ->
            val adapter = CertificateDataAdapter()
            adapter.addContext(activity)
            adapter.setCertificates(certificates)
            // The list is created in code and given a fixed id from the resources.
            val list = RecyclerView(activity)
            list.id = R.id.certificates_list
            list.layoutManager = LinearLayoutManager(activity)
            list.adapter = adapter
            AlertDialog.Builder(activity)
                .setTitle(activity.translateString("Certificates"))
                .setView(list)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }
}
