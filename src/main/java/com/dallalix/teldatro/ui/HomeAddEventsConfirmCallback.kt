/*
 * On confirming the overtime tip dialog, asks the activity's presenter to confirm the validation
 * message, then hides the overtime notice bar.
 */
package com.dallalix.teldatro.ui

import android.view.View
import com.dallalix.teldatro.widgets.OverTimeTextTipDialog

class HomeAddEventsConfirmCallback(val activity: HomeActivity) : OverTimeTextTipDialog.ConfirmCallback {
    override fun onConfirm() {
        activity.presenter?.confirmValidationMessage(activity)
        if (activity.llHomeOverTimeNotice != null) {
            activity.llHomeOverTimeNotice?.visibility = View.GONE
        }
    }
}
