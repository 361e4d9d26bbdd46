/*
 * Wraps a custom-view SweetAlertDialog that shows a message with confirm and cancel buttons;
 * confirm calls the callback's onConfirm and then closes the dialog.
 */
package com.teldatro.lib_shopping_mall.widget

import android.app.Activity
import android.view.LayoutInflater

import com.teldatro.lib_shopping_mall.databinding.DialogOpOrderConfirmBinding
import com.teldatro.utils.DialogUtil
import com.teldatro.widget.dialog.SweetAlertDialog

class OrderOpConfirmDialog(
    private val mActivity: Activity,
    var msg: String,
    var callback: OnConfirmCallback?
) {

    private lateinit var binding: DialogOpOrderConfirmBinding
    private lateinit var mSweetDialog: SweetAlertDialog

    init {
        init()
    }

    private fun init() {

        binding = DialogOpOrderConfirmBinding.inflate(LayoutInflater.from(mActivity))

        // msg is read only here, so assigning it after construction does not change the shown
        // text. callback is read at click time, so reassigning it does take effect.
        binding.tvConfirmMsg.setText(msg)
        binding.btnConfirm.setOnClickListener {
            callback?.onConfirm()
            dismiss()
        }
        binding.btnCancel.setOnClickListener { dismiss() }
        // 6: custom view dialog type
        mSweetDialog = SweetAlertDialog(mActivity, 6)
        mSweetDialog.setCustomView(binding.root)

    }

    fun show() {
        DialogUtil.controlDialogShow(mSweetDialog, mActivity, true)
    }

    fun dismiss() {
        DialogUtil.controlDialogShow(mSweetDialog, mActivity, false)
    }

    interface OnConfirmCallback {
        fun onConfirm()
    }

}
