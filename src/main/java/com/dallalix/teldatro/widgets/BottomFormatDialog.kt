/*
 * Shows a bottom sheet that collects a password entry and hands the text to onConfirmClick when
 * confirmed. As in the device dialog, the constructor inflates and sets up the sheet before
 * attaching the button listeners.
 */
package com.dallalix.teldatro.widgets

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.DialogBottomFormatBinding
import com.teldatro.utils.ToastUtil

class BottomFormatDialog(private val mActivity:Activity,private val titleText:String? = null,private val onConfirmClick:(input:String) -> Unit) {
    private var bsdl: BottomSheetDialog? = null
    private lateinit var binding: DialogBottomFormatBinding
    init {
        initDialog()
        addEvent()
    }


    fun initDialog(){
        binding = DialogBottomFormatBinding.inflate(LayoutInflater.from(mActivity))
        bsdl = BottomSheetDialog(mActivity, R.style.Translucent_NoTitle)
        bsdl?.setContentView(binding.root)
        bsdl?.setCanceledOnTouchOutside(true)

        // A null titleText leaves the layout's default title.
        titleText?.let {
            binding.tvTitle.text = it
        }
    }

    fun addEvent(){
        binding.btvCancel.setOnClickListener {
            dismissDialog()
        }

        binding.btvConfirm.setOnClickListener {
            // Empty input shows a toast and keeps the sheet open; whitespace such as "  " has
            // length 2, so it passes this check.
            if (TextUtils.isEmpty(binding.etPsw.text.toString())){
                ToastUtil.showToast(mActivity,mActivity.getString(R.string.please_enter_password))
                return@setOnClickListener
            }
            // The sheet closes first, and the text is then read again from the still-held binding
            // for the callback.
            dismissDialog()
            onConfirmClick.invoke(binding.etPsw.text.toString())
        }
    }

    fun showDialog(){
        bsdl?.let {
            if (!it.isShowing){
                it.show()
            }
        }
    }

    fun dismissDialog(){
        bsdl?.let {
            if (it.isShowing){
                it.dismiss()
            }
        }
    }
}
