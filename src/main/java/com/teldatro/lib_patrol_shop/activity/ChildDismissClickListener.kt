/*
 * Click listener that dismisses the activity's dialog, doing nothing when dialog is null.
 */
package com.teldatro.lib_patrol_shop.activity

import android.view.View

/**
 * 对话框关闭点击监听器
 */
class ChildDismissClickListener(private val activity: CruiseShopHistoryActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.dialog?.dismiss()
    }
}
