/*
 * Shows a bottom sheet with two action buttons and a cancel button, each action reporting to its
 * own listener method before the sheet closes. The init block inflates the layout, creates the
 * dialog and wires the buttons; setCustomView can then swap the actions for caller content.
 */
package com.teldatro.widget

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_common.R
import com.teldatro.lib_common.databinding.DialogBottomCommon2Binding

class BottomCommonStyle2Dialog(var activity: Activity, onDialogClickListener: OnDialogClickListener?) {
    private lateinit var bsdl: BottomSheetDialog

    lateinit var binding: DialogBottomCommon2Binding

    /**
     * A null listener throws NullPointerException during construction.
     */
    private val mListener: OnDialogClickListener = onDialogClickListener!!

    init {
        initDialog()
        addEvent()
    }

    fun addEvent() {
        binding.btvAction1.setOnClickListener {
            mListener.onAction1Click()
            dismissDialog()
        }

        binding.btvAction2.setOnClickListener {
            mListener.onAction2Click()
            dismissDialog()
        }

        binding.btvCancel.setOnClickListener {
            dismissDialog()
        }
    }

    fun initDialog() {
        binding = DialogBottomCommon2Binding.inflate(LayoutInflater.from(activity))
        bsdl = BottomSheetDialog(activity, R.style.Translucent_NoTitle)
        bsdl.setContentView(binding.root)
        bsdl.setCanceledOnTouchOutside(true)
    }

    fun setCustomView(view: View) {
        // The view is appended to llContent on each call, so calling twice adds two views; both
        // action buttons are hidden, leaving cancel or a tap outside as the only ways to close the
        // sheet.
        binding.llContent.addView(view)
        binding.btvAction1.visibility = View.GONE
        binding.btvAction2.visibility = View.GONE
    }

    fun setTitleVisibility(visibility: Int) {
        binding.tvTitle.visibility = visibility
    }

    fun showDialog() {
        if (!bsdl.isShowing) {
            bsdl.show()
        }
    }

    fun dismissDialog() {
        if (bsdl.isShowing) {
            bsdl.dismiss()
        }
    }

    interface OnDialogClickListener {
        fun onAction1Click()

        fun onAction2Click()
    }
}
