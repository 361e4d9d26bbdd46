/*
 * Shows a bottom sheet with a name and a phone number. The call and copy buttons pass the number
 * currently displayed to the listener and leave the sheet open. Cancel closes it. The listener
 * must be non-null, or construction throws. Call updateData before showDialog so the sheet shows
 * the right contact.
 */
package com.teldatro.libproblem.widgets

import android.app.Activity
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.libproblem.R
import com.teldatro.libproblem.databinding.DialogBottomTelBinding

class BottomTelDialog(var activity: Activity, onDialogClickListener: OnDialogClickListener?) {

    private val mListener: OnDialogClickListener = onDialogClickListener!!

    lateinit var binding: DialogBottomTelBinding

    private lateinit var bsdl: BottomSheetDialog

    var type = 0

    init {
        initDialog()
        addEvent()
    }

    fun initDialog() {
        binding = DialogBottomTelBinding.inflate(LayoutInflater.from(activity))
        bsdl = BottomSheetDialog(activity, R.style.Translucent_NoTitle)
        bsdl.setContentView(binding.root)
        bsdl.setCanceledOnTouchOutside(true)
    }

    /**
     * A null name clears the name view.
     */
    fun updateData(name:String?, tel:String) {
        binding.tvName.setText(name)
        binding.tvTel.setText(tel)
    }

    fun addEvent() {

        binding.btvCancel.setOnClickListener {
            dismissDialog()
        }

        //拨打
        binding.btvCall.setOnClickListener {
            // The number is read back from tvTel, so the listener gets the value from the last
            // updateData call.
            mListener.onCallClick(binding.tvTel.text.toString())
        }

        //复制
        binding.btvCopy.setOnClickListener {
            mListener.onCopyClick(binding.tvTel.text.toString())
        }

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
        fun onCallClick(phone:String)
        fun onCopyClick(phone: String)
    }


}
