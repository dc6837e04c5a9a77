package com.obvotec.agylia.agylia.CustomUi

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AttachmentBottomSheet : BottomSheetDialogFragment() {
    fun populateAdaptor(attachments: List<*>, itemId: String) {
        TODO("landings")
    }
}
