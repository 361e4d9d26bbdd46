/*
 * Routes the bottom sheet dialog's buttons: positive resigns the activity's current userId through
 * userResign, negative and cancel only dismiss the sheet, and the single-button callback does
 * nothing.
 */
package com.teldatro.lib_contacts.ui

import com.teldatro.widget.CommonDialog

internal class ContactAddActivityBottomSheetDialogListener(private val activity: ContactAddActivity): CommonDialog.OnDlgClkListener {

    override fun onDlgPositiveBtnClk() {
        activity.userResign(activity.userId)
    }

    override fun onDlgNegativeBtnClk() {
        activity.bottomSheetDialog?.dismiss()
    }

    override fun onDlgOneBtnClk() {
    }
    override fun onCancel() {
        activity.bottomSheetDialog?.dismiss()
    }

}
