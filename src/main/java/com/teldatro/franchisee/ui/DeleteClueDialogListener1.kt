/*
 * Dialog listener whose positive button gives up the clue with false; the other buttons and cancel
 * do nothing.
 */
package com.teldatro.franchisee.ui

import com.teldatro.widget.CommonDialog

class DeleteClueDialogListener1(private val activity: ClueDetailNewActivity) : CommonDialog.OnDlgClkListener {
    override fun onDlgOneBtnClk() {
        // 空实现
    }

    override fun onDlgNegativeBtnClk() {
        // 空实现
    }

    override fun onDlgPositiveBtnClk() {
        activity.giveUpClue(false)
    }

    override fun onCancel() {
        // 空实现
    }
}
