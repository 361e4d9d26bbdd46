/*
 * Shows a bottom sheet with a title and two action buttons, and passes each button tap to the
 * OnDialogClickListener given at construction. init inflates the binding and wires the buttons, so
 * the setters can change text and colors any time after construction. A null string leaves the
 * current text as it is.
 */
package com.teldatro.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_common.R
import com.teldatro.lib_common.databinding.DialogBottomTwoBtnBinding

/**
 * BottomDialogTwoBtn
 * 底部 情况选择对话框
 */
@SuppressLint("UseKtx")
class BottomDialogTwoBtn(context: Context, val listener: OnDialogClickListener) :
    BottomSheetDialog(context, R.style.Translucent_NoTitle) {
    private lateinit var mBinding: DialogBottomTwoBtnBinding

    init {
        mBinding = DialogBottomTwoBtnBinding.inflate(LayoutInflater.from(context))
        setContentView(mBinding.root)
        // Taps only call the listener; the dialog is not dismissed here.
        mBinding.btnAction1.setOnClickListener { listener.onAction1Click() }
        mBinding.btnAction2.setOnClickListener { listener.onAction2Click() }
    }

    fun setTitle(title: String?) {
        title?.let { mBinding.tvTitle.setText(it) }
    }

    fun setAction1(title: String?) {
        title?.let { mBinding.btnAction1.setText(it) }
    }

    fun setAction1Color(color: Int) {
        mBinding.btnAction1.setTextColor(color)
    }

    fun setAction2(title: String?) {
        title?.let { mBinding.btnAction2.setText(it) }
    }

    fun setAction2Color(color: Int) {
        mBinding.btnAction2.setTextColor(color)
    }

    interface OnDialogClickListener {
        fun onAction1Click()
        fun onAction2Click()
    }
}
