/*
 * Wraps a SweetAlertDialog around a custom view with the tip text and a confirm button that closes
 * it. Everything is built in the constructor, so show and dismiss work at once, both through
 * DialogUtil.controlDialogShow.
 */
package com.teldatro.train.dialog

import android.app.Activity
import android.view.LayoutInflater
import com.teldatro.train.databinding.DialogTaskStatusTipBinding
import com.teldatro.utils.DialogUtil
import com.teldatro.widget.dialog.SweetAlertDialog

class SweetTextTipDialog(private val mActivity: Activity, var tip: String) {

    private lateinit var mSweetDialog: SweetAlertDialog

    private lateinit var binding: DialogTaskStatusTipBinding

    init {
        init()
    }

    private fun init() {
        binding =
            DialogTaskStatusTipBinding.inflate(LayoutInflater.from(mActivity))
        // tip is read only here, so changing it later does not update the text.
        binding.tvTipText.text = tip
        binding.btnConfirm.setOnClickListener {
            dismiss()
        }
        mSweetDialog = SweetAlertDialog(mActivity, 6)
        mSweetDialog.setCustomView(binding.root)
    }

    fun show(){
        DialogUtil.controlDialogShow(mSweetDialog, mActivity, true)
    }
    fun dismiss(){
        DialogUtil.controlDialogShow(mSweetDialog, mActivity, false)
    }
}
