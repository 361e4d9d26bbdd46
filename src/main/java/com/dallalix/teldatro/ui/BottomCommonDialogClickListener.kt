/*
 * Implements the bottom dialog's confirm callback with an empty body, so the passed name is
 * ignored.
 */
package com.dallalix.teldatro.ui

import com.teldatro.widget.BottomCommonDialog

class BottomCommonDialogClickListener:BottomCommonDialog.OnDialogClickListener {
    /**
     * 点击确定
     */
    override fun onConfirmClick(fristName: String) {

    }
}
