/*
 * Implements the cancel, positive, negative and single-button callbacks of the common dialog
 * listener, each with an empty body, so none of these clicks triggers anything here.
 */
package com.dallalix.teldatro.ui

import com.teldatro.widget.CommonDialog

class CommonDialogClickListener:CommonDialog.OnDlgClkListener {

    /**
     * 取消
     */
    override fun onCancel() {
    }

    /**
     * 确定
     */
    override fun onDlgPositiveBtnClk() {
    }

    /**
     * 否定按钮
     */
    override fun onDlgNegativeBtnClk() {
    }

    /**
     * 仅仅一个按钮的时候点击事件
     */
    override fun onDlgOneBtnClk() {
    }
}
