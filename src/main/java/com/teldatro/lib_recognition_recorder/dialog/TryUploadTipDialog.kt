/*
 * Shows a retry prompt in a SweetAlertDialog with a custom layout built once in the constructor.
 * The confirm button notifies the TryAgainListener and then closes the prompt. The close icon only
 * dismisses it.
 */
package com.teldatro.lib_recognition_recorder.dialog

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.teldatro.widget.dialog.SweetAlertDialog
import com.teldatro.lib_recognition_recorder.R
import com.teldatro.utils.DialogUtil

class TryUploadTipDialog(private val mActivity: Activity,private var callback: TryAgainListener?) {
    private var mSweetDialog: SweetAlertDialog? = null
    private var btnConfirm: TextView? = null
    private var ivCloseTip: ImageView? = null

    init {
        init()
    }

    private fun init() {
        val layoutView = View.inflate(mActivity, R.layout.dialog_try_upload_warning, null)
        btnConfirm = layoutView.findViewById(R.id.btn_confirm)
        ivCloseTip = layoutView.findViewById(R.id.iv_close_tip)
        // The callback runs before dismiss. With a null callback, the button just closes the
        // dialog.
        btnConfirm?.setOnClickListener {
            callback?.onTryUpload()
            dismiss()
        }

        // Leaving through the icon never calls onTryUpload.
        ivCloseTip?.setOnClickListener {
            dismiss()
        }

        if (null == mSweetDialog) mSweetDialog = SweetAlertDialog(mActivity, 6)
        mSweetDialog?.setCustomView(layoutView)
    }

    fun show() {
        DialogUtil.controlDialogShow(mSweetDialog, mActivity, true)
    }

    fun dismiss() {
        DialogUtil.controlDialogShow(mSweetDialog, mActivity, false)
    }

    /**
     * It is invoked only from the confirm button handler.
     */
    interface TryAgainListener {
        fun onTryUpload()
    }
}
