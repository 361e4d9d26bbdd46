/*
 * Adapts InputBottomDialog's confirm callback to a lambda, passing the entered text with leading
 * and trailing whitespace removed.
 */
package com.teldatro.crm.activity

import com.teldatro.widget.dialog.InputBottomDialog

/**
 * 特别折扣备注输入确认，回调去除首尾空白后的文本
 */
class SpecialDiscountRemarkConfirmListener(
    private val onConfirm: (String) -> Unit
) : InputBottomDialog.OnConfirmInterface {

    override fun confirmClick(text: String) {
        onConfirm(text.trim())
    }
}
