/*
 * Implements the evaluation dialog's cancel callback as a no-op, ignoring the type.
 */
package com.teldatro.lib_patrol_shop.fragment

import com.teldatro.lib_patrol_shop.widgets.BottomEvaluationDialog

/**
 * 巡店变更页面评价对话框点击监听器
 */
class CruiseShopInitializeClickListener : BottomEvaluationDialog.OnDialogClickListener {

    override fun onCancelClick(type: Int) {
        // 取消操作，不需要处理
    }
}
