/*
 * Shows a bottom sheet with a non-cyclic wheel of the given strings, five rows visible. The
 * constructor builds the sheet and wires its buttons; callers can preset the row with
 * setCurrentTimes, then call showDialog. Confirm reports the selected index and leaves the sheet
 * open, so only cancel or dismissDialog closes it.
 */
package com.teldatro.libshopreportmarket.widget

import android.content.Context
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.libshopreportmarket.databinding.DialogBottomSelectBinding
import com.teldatro.widget.wheelview.ArrayWheelAdapter

class BottomSelectDialog(private val mContext: Context, list: List<String>, private val mListener: TimesSelectListener?) {

    private lateinit var bsdl: BottomSheetDialog

    private lateinit var binding: DialogBottomSelectBinding

    /**
     * initDialog must run before addEvent, because addEvent reads the lateinit binding.
     */
    init {
        initDialog(list)
        addEvent()
    }

    private fun initDialog(list: List<String>) {
        binding = DialogBottomSelectBinding.inflate(LayoutInflater.from(mContext))
        binding.wheelviewDialog.adapter = ArrayWheelAdapter(list)
        bsdl = BottomSheetDialog(mContext)
        bsdl.setContentView(binding.root)
        // With both outside touches and back presses ignored, the cancel button or dismissDialog
        // are the only ways to close.
        bsdl.setCanceledOnTouchOutside(false)
        bsdl.setCancelable(false)
        binding.wheelviewDialog.isCyclic = false
        binding.wheelviewDialog.visibleItems = 5
    }

    private fun addEvent()  {
        binding.tvCancel.setOnClickListener { dismissDialog()}
        binding.tvConfirm.setOnClickListener {
            // Passes the wheel's index into the constructor list, not the string; with a null
            // listener confirm does nothing.
            mListener?.onConfirm(binding.wheelviewDialog.currentItem)
        }
    }

    fun setCurrentTimes(pos: Int) {
        binding.wheelviewDialog.currentItem = pos
    }

    fun showDialog(){
        // Repeated calls while shown do nothing.
        if (bsdl.isShowing.not()) {
            bsdl.show()
        }
    }

    fun dismissDialog(){
        if (bsdl.isShowing) {
            bsdl.dismiss()
        }
    }


    fun interface TimesSelectListener {
        fun onConfirm(pos: Int)
    }

}
