/*
 * Lets the common dialog's negative button close the activity with finish; the positive,
 * one-button and cancel callbacks do nothing.
 */
package com.teldatro.lib_contacts.ui

import com.teldatro.widget.CommonDialog

internal class ContactAddActivityCommonDialogListener(private val activity: ContactAddActivity): CommonDialog.OnDlgClkListener {

    override fun onDlgPositiveBtnClk() {

    }

    override fun onDlgNegativeBtnClk() {
        activity.finish()
    }

    override fun onDlgOneBtnClk() {

    }
    override fun onCancel() {

    }
}
