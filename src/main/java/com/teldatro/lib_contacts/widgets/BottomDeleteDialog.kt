/*
 * Wraps a Material bottom sheet that asks to confirm deleting a label. The caller sets the target
 * with updateDialog before showDialog, and the delete button hands that stored position back to
 * the listener. The cancel button, outside taps and back-press all end in onCancelClick. Button
 * clicks do not close the sheet, so the listener decides when to call dismissDialog.
 */
package com.teldatro.lib_contacts.widgets

import android.app.Activity
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_contacts.R
import com.teldatro.lib_contacts.databinding.DialogBottomDeleteBinding

class BottomDeleteDialog(activity: Activity, onDialogClickListener: OnDialogClickListener?) {
    lateinit var binding: DialogBottomDeleteBinding
    private lateinit var bsdl: BottomSheetDialog
    private var clickPosition = 0
    var activity: Activity = activity
    /**
     * The listener is required: a null argument throws NullPointerException while the object is
     * being built.
     */
    private val mListener: OnDialogClickListener = onDialogClickListener!!

    init {
        initDialog()
        addEvent()
    }

    fun initDialog() {
        binding = DialogBottomDeleteBinding.inflate(LayoutInflater.from(activity))

        bsdl = BottomSheetDialog(activity, R.style.Translucent_NoTitle);
        bsdl.setContentView(binding.root);
        bsdl.setCanceledOnTouchOutside(true);
        bsdl.setOnCancelListener {
            mListener.onCancelClick()
        }
        binding.btvDelete.setOnClickListener {
            mListener.onItemClick(clickPosition)
        }
        binding.btvCancle.setOnClickListener {
            mListener.onCancelClick()
        }
    }

    fun updateDialog(position: Int, tagName: String) {
        // onItemClick reports this position; it stays 0 until updateDialog is first called.
        this.clickPosition = position
        binding.tvTitle.text = activity.getString(R.string.tip_delete_label, tagName)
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
        fun onItemClick(position: Int)
    }

    fun addEvent() {

    }


}
