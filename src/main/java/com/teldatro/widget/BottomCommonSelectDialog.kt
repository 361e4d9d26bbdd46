/*
 * Builds a bottom sheet with a title and confirm and cancel buttons whose texts, text colors and
 * content colors are set one at a time before showDialog. Construction inflates the layout,
 * creates the dialog and wires the buttons; only confirm reaches the listener.
 */
package com.teldatro.widget

import android.app.Activity
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_common.R
import com.teldatro.lib_common.databinding.DialogBottomCommonSelectBinding

class BottomCommonSelectDialog(
    var activity: Activity,
    onDialogClickListener: OnDialogClickListener?
) {
    private lateinit var bsdl: BottomSheetDialog

    lateinit var binding: DialogBottomCommonSelectBinding

    /**
     * Throws NullPointerException during construction if no listener is given.
     */
    private val mListener: OnDialogClickListener = onDialogClickListener!!

    init {
        initDialog()
        addEvent()
    }

    fun addEvent() {
        binding.btvConfirm.setOnClickListener {
            // Unlike BottomCommonDialog, the sheet is dismissed before onConfirm runs.
            dismissDialog()
            mListener.onConfirm()
        }

        binding.btvCancel.setOnClickListener {
            // Cancel and taps outside the sheet close it without a callback.
            dismissDialog()
        }
    }

    fun initDialog() {
        binding = DialogBottomCommonSelectBinding.inflate(LayoutInflater.from(activity))
        bsdl = BottomSheetDialog(activity, R.style.Translucent_NoTitle)
        bsdl.setContentView(binding.root)
        bsdl.setCanceledOnTouchOutside(true)
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    fun setConfirmContent(content: String) {
        binding.btvConfirm.text = content
    }

    fun setCancelContent(content: String) {
        binding.btvCancel.text = content
    }

    fun setConfirmTextColor(color: Int) {
        binding.btvConfirm.setTextColor(color)
    }

    fun setCancelTextColor(color: Int) {
        binding.btvCancel.setTextColor(color)
    }

    fun setConfirmBgColor(color: Int) {
        binding.btvConfirm.setContentColor(color)
    }

    fun setCancelBgColor(color: Int) {
        binding.btvCancel.setContentColor(color)
    }

    fun showDialog() {
        if (!bsdl.isShowing) {
            bsdl.show()
        }
    }

    /**
     * Dismissing an already hidden sheet does nothing.
     */
    fun dismissDialog() {
        if (bsdl.isShowing) {
            bsdl.dismiss()
        }
    }

    interface OnDialogClickListener {
        fun onConfirm()
    }
}
