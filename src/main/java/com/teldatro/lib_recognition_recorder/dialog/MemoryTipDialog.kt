/*
 * Wraps a SweetAlertDialog around the memory warning layout, whose confirm button only closes it.
 * The view and dialog are built in the constructor, and show and dismiss both go through
 * DialogUtil.controlDialogShow with a show flag.
 */
package com.teldatro.lib_recognition_recorder.dialog

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.teldatro.widget.dialog.SweetAlertDialog
import com.teldatro.lib_recognition_recorder.R
import com.teldatro.utils.DialogUtil

class MemoryTipDialog(private val mActivity: Activity) {
    private var mSweetDialog: SweetAlertDialog? = null
    private var btnConfirm: TextView? = null

    init {
        init()
    }

    private fun init() {
        val layoutView = View.inflate(mActivity, R.layout.dialog_memory_warning, null)
        btnConfirm = layoutView.findViewById(R.id.btn_confirm)
        // No callback is attached, so tapping confirm only closes the dialog.
        btnConfirm?.setOnClickListener {
            dismiss()
        }

        // The null check keeps a single dialog per instance, and 6 is passed as the
        // SweetAlertDialog type.
        if (null == mSweetDialog) mSweetDialog = SweetAlertDialog(mActivity, 6)
        mSweetDialog?.setCustomView(layoutView)
    }

    fun show() {
        DialogUtil.controlDialogShow(mSweetDialog, mActivity, true)
    }

    fun dismiss() {
        DialogUtil.controlDialogShow(mSweetDialog, mActivity, false)
    }
}
