/*
 * Handles the confirm button of the pending-validation dialog: it asks the presenter, when one is
 * set, to confirm the validation message, then hides the overtime notice bar.
 */
package com.dallalix.teldatro.ui

import android.view.View

import com.dallalix.teldatro.widgets.OverTimeTextTipDialog

/** 待验证弹框 - 确定按钮点击回调 */
internal class HomeOldActivityConfirmCallback(private val activity: HomeOldActivity) :
        OverTimeTextTipDialog.ConfirmCallback {
    override fun onConfirm() {
        activity.presenter?.confirmValidationMessage(activity)

        if (activity.llHomeOverTimeNotice != null) {
            activity.llHomeOverTimeNotice?.visibility = View.GONE
        }
    }
}
