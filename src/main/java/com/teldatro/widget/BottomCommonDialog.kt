/*
 * Wraps a BottomSheetDialog around an inflated layout with a title, a confirm button and a cancel
 * button. The init block builds the dialog and then wires the clicks, so callers only restyle it
 * through setDialogStyle or isShowConfirm and then call showDialog. Confirming reports the confirm
 * button's text to the listener and closes the sheet.
 */
package com.teldatro.widget

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_common.R
import com.teldatro.lib_common.databinding.DialogBottomCommonBinding

class BottomCommonDialog(var activity: Activity, onDialogClickListener: OnDialogClickListener?){
    private lateinit var bsdl: BottomSheetDialog

    lateinit var binding: DialogBottomCommonBinding

    /**
     * A null listener throws NullPointerException here, while the object is being constructed.
     */
    private val mListener: OnDialogClickListener = onDialogClickListener!!

    init {
        // initDialog must come first because addEvent reads binding; calling initDialog again
        // later would build a new dialog whose buttons have no click listeners until addEvent runs
        // again.
        initDialog()
        addEvent()
    }

    fun addEvent() {
        binding.btvConfirm.setOnClickListener {
            // The text is read at click time, so it reflects the last setDialogStyle call.
            mListener.onConfirmClick(binding.btvConfirm.text.toString())
            dismissDialog()
        }

        // Cancel, like a tap outside the sheet, closes it without notifying the listener.
        binding.btvCancel.setOnClickListener {
            dismissDialog()
        }
    }

    fun initDialog() {
        binding = DialogBottomCommonBinding.inflate(LayoutInflater.from(activity))
        bsdl = BottomSheetDialog(activity, R.style.Translucent_NoTitle)
        bsdl.setContentView(binding.root)
        bsdl.setCanceledOnTouchOutside(true)
    }

    fun setDialogStyle(title: String, firstName: String, firstColor: Int) {
        binding.tvTitle.text = title
        binding.btvConfirm.text = firstName
        binding.btvConfirm.setTextColor(firstColor)
    }

    fun setDialogStyle(title: String, firstName: String, firstColor: Int, secondName: String, secondColor: Int) {
        binding.tvTitle.text = title
        binding.btvConfirm.text = firstName
        binding.btvConfirm.setTextColor(firstColor)
        binding.btvCancel.text = secondName
        binding.btvCancel.setTextColor(secondColor)
    }

    fun setDialogStyle(title: String, titleColor: Int, firstName: String, firstColor: Int) {
        binding.tvTitle.text = title
        binding.tvTitle.setTextColor(titleColor)
        binding.btvConfirm.text = firstName
        binding.btvConfirm.setTextColor(firstColor)
    }

    fun setDialogStyle(title: String, titleColor: Int, firstName: String, firstColor: Int, secondName: String, secondColor: Int) {
        binding.tvTitle.text = title
        binding.tvTitle.setTextColor(titleColor)
        binding.btvConfirm.text = firstName
        binding.btvConfirm.setTextColor(firstColor)
        binding.btvCancel.text = secondName
        binding.btvCancel.setTextColor(secondColor)
    }

    fun isShowConfirm(show: Boolean) {
        if (show) {
            binding.btvConfirm.visibility = View.VISIBLE
        }else{
            binding.btvConfirm.visibility = View.GONE
        }
    }

    fun showDialog() {
        // The isShowing checks make repeated show and dismiss calls do nothing.
        if (!bsdl.isShowing) {
            bsdl.show()
        }
    }

    fun dismissDialog() {
        if (bsdl.isShowing) {
            bsdl.dismiss()
        }
    }

    fun interface OnDialogClickListener {
        fun onConfirmClick(fristName: String)
    }
}
