/*
 * Builds a confirm/cancel alert from four string arguments: message, positiveAction, sessionId and
 * actionKey. The caller must set a target fragment that implements EnrolActionDialogListener.
 * Confirming passes that fragment the sessionId and actionKey, and cancel does nothing.
 */
package com.obvotec.agylia.agylia.HomeActivity.ViewContentFragment

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** Asks to confirm a session's enrolment change; the positive action tells the target fragment. */
class EnrolActionDialogFragment : DialogFragment() {
    interface EnrolActionDialogListener {
        fun onPerformEnrolAction(sessionId: String, action: String)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arguments = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setMessage(arguments.getString("message"))
            .setPositiveButton(arguments.getString("positiveAction")) { _, _ ->
                (targetFragment as EnrolActionDialogListener).onPerformEnrolAction(
                    arguments.getString("sessionId")!!, arguments.getString("actionKey")!!)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }
}
