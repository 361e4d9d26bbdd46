/*
 * Applies the duty picked in the single-check bottom dialog: its name goes to the duties label and
 * its id to dutyId, and a null pick clears both.
 */
package com.teldatro.lib_contacts.ui

import com.teldatro.model.NameItemEntity
import com.teldatro.widget.dialog.SingleCheckBottomDialog

internal class ContactAddActivityDutyDialogListener(private val activity: ContactAddActivity): SingleCheckBottomDialog.ItemCheckInterface {

    override fun onItemCheck(name : NameItemEntity?) {
        activity.mBinding.tvDuties.text = name?.name
        activity.dutyId = name?.id
    }

    override fun onDismiss() {
    }
}
