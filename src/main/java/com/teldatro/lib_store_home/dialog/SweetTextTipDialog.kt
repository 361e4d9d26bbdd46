/*
 * Wraps a SweetAlertDialog whose custom view is an inflated layout, built once when the object is
 * constructed. Both show and dismiss go through DialogUtil.controlDialogShow, with true or false,
 * and the layout's confirm button closes the dialog.
 */
package com.teldatro.lib_store_home.dialog

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.teldatro.lib_store_home.R
import com.teldatro.utils.DialogUtil
import com.teldatro.widget.dialog.SweetAlertDialog

class SweetTextTipDialog(private val mActivity: Activity) {

    private var btnConfirm: TextView? = null
    private var mSweetDialog: SweetAlertDialog? = null

    init {
        init()
    }

    private fun init() {
        val view = View.inflate(mActivity, R.layout.dialog_credit_introduce, null)
        // The nullable cast means a missing id leaves btnConfirm null, so no click listener is
        // set.
        btnConfirm = view.findViewById(R.id.btn_confirm) as TextView?
        if (btnConfirm != null) {
            btnConfirm?.setOnClickListener{
                dismiss()
            }
        }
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
