package com.obvotec.agylia.agylia.HomeActivity.ViewContentFragment

import androidx.fragment.app.DialogFragment

class EnrolActionDialogFragment : DialogFragment() {
    interface EnrolActionDialogListener {
        fun onPerformEnrolAction(sessionId: String, action: String)
    }
}
