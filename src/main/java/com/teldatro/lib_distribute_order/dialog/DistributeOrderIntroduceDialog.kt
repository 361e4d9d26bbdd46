/*
 * Wraps a custom-view SweetAlertDialog that shows an introduction layout whose confirm button
 * closes it. The constructor inflates the layout and builds the dialog, so show() and dismiss()
 * only toggle it through DialogUtil.controlDialogShow with a true or false flag.
 */
package com.teldatro.lib_distribute_order.dialog

import android.app.Activity
import android.view.View
import android.widget.TextView

import com.teldatro.lib_distribute_order.R
import com.teldatro.utils.DialogUtil
import com.teldatro.widget.dialog.SweetAlertDialog

class DistributeOrderIntroduceDialog(private val mActivity: Activity) {
    private var mSweetDialog: SweetAlertDialog? = null

    private var btnConfirm: TextView? = null

    /**
     * Runs during construction, so the view and dialog exist before any show() call.
     */
    init {
        init()
    }

    private fun init() {
        val view = View.inflate(mActivity, R.layout.dialog_distribute_order_introduce, null)

        btnConfirm = view.findViewById(R.id.btn_confirm)
        // Confirm closes the dialog through the same path as dismiss().
        btnConfirm?.setOnClickListener { dismiss() }

        if (mSweetDialog == null) {
            // 6: custom view dialog type
            mSweetDialog = SweetAlertDialog(mActivity, 6)
        }
        mSweetDialog?.setCustomView(view)
    }

    fun show() {
        DialogUtil.controlDialogShow(mSweetDialog, mActivity, true)
    }

    fun dismiss() {
        DialogUtil.controlDialogShow(mSweetDialog, mActivity, false)
    }
}
