/*
 * Shows or hides dialogs on behalf of an activity. It skips showing while the activity is not in
 * the foreground and swallows exceptions thrown by show or dismiss.
 */
package com.teldatro.utils

import android.app.Activity
import android.app.Dialog
import android.view.Gravity

object DialogUtil {

    /**
     * 根据show显示或隐藏Dialog，activity不在前台时不显示
     */
    @JvmStatic
    fun controlDialogShow(mDialog: Dialog?, activity: Activity?, show: Boolean) {
        if (activity == null || mDialog == null) {
            return
        }
        try {
            if (show) {
                // The isShowing check keeps repeated calls from showing the same dialog twice.
                if (ActivityUtils.isForeground(activity) && !mDialog.isShowing) {
                    mDialog.show()
                }
            } else {
                // Dismiss runs even when the activity is in the background.
                mDialog.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 隐藏多个Dialog
     */
    fun colseSomeDialog(activity: Activity?, vararg mDialog: Dialog?) {
        for (dialog in mDialog) {
            controlDialogShow(dialog, activity, false)
        }
    }

    fun setDialogShowFromBottom(dg: Dialog) {
        val window = dg.window
        if (window != null) {
            //设置显示的位置
            window.setGravity(Gravity.BOTTOM)
        }
    }
}
