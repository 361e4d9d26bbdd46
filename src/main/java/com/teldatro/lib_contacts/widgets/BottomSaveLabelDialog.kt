/*
 * Wraps a Material bottom sheet that asks whether to save a label. The confirm button calls
 * onSaveLabelClick, while the cancel button, outside taps and back-press call onCancelClick.
 * Neither button closes the sheet, so the listener decides when to call dismissDialog.
 */
package com.teldatro.lib_contacts.widgets

import android.app.Activity
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_contacts.R
import com.teldatro.lib_contacts.databinding.DialogBottomLabelTipBinding

class BottomSaveLabelDialog(activity: Activity, onDialogClickListener: OnDialogClickListener?) {
    lateinit var binding: DialogBottomLabelTipBinding
    private lateinit var bsdl: BottomSheetDialog
    private var clickPosition = 0
    var activity: Activity = activity
    /**
     * A null listener throws NullPointerException during construction.
     */
    private val mListener: OnDialogClickListener = onDialogClickListener!!

    init {
        initDialog()
        addEvent()
    }

    fun initDialog() {
        binding = DialogBottomLabelTipBinding.inflate(LayoutInflater.from(activity))

        bsdl = BottomSheetDialog(activity, R.style.Translucent_NoTitle);
        bsdl.setContentView(binding.root);
        bsdl.setCanceledOnTouchOutside(true);
        bsdl.setOnCancelListener {
            mListener.onCancelClick()
        }
        binding.btvDelete.setOnClickListener {
            mListener.onSaveLabelClick()
        }
        binding.btvCancle.setOnClickListener {
            mListener.onCancelClick()
        }
    }

    fun updateDialog(position: Int) {
        // The position is only stored; no callback in this class reports it back.
        this.clickPosition = position
    }

    fun showDialog() {
        if (!bsdl.isShowing) {
            bsdl.show();
        }
    }

    fun dismissDialog() {
        if (bsdl.isShowing) {
            bsdl.dismiss();
        }
    }

    interface OnDialogClickListener {
        fun onCancelClick()
        fun onSaveLabelClick()
    }

    fun addEvent() {

    }


}
