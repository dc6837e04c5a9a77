/*
 * Bottom sheet that lists an item's attachments in a RecyclerView fed by AttachmentAdaptor.
 * populateAdaptor must be called before the view is created, because onViewCreated reads the
 * stored list and item id only once.
 */
package com.obvotec.agylia.agylia.CustomUi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obvotec.agylia.agylia.Data.Attachment
import com.obvotec.agylia.agylia.HomeActivity.NotificationFragment.AttachmentAdaptor
import com.obvotec.agylia.agylia.R

/** The item's attachments as a list; a tap on one opens it. */
class AttachmentBottomSheet : BottomSheetDialogFragment() {

    /**
     * Held only in this fragment instance, so a recreated sheet starts with an empty list.
     */
    private var attachments: List<Attachment> = ArrayList()
    private var itemId: String = ""

    /**
     * Takes an untyped list and keeps only its Attachment entries; e.g. two attachments and a
     * string keep two.
     */
    fun populateAdaptor(attachments: List<*>, itemId: String) {
        this.attachments = attachments.filterIsInstance<Attachment>()
        this.itemId = itemId
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.attachment_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The layout's root must itself be the RecyclerView, or this cast throws.
        val list = view as RecyclerView
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = AttachmentAdaptor(itemId, attachments, requireActivity())
    }
}
