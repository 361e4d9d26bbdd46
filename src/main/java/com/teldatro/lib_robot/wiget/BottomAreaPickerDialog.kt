/*
 * Shows a single-column picker in a Material bottom sheet and reports the chosen position. The
 * constructor builds the view and wires the buttons, so setSingleData can fill the title and
 * picker before or after showDialog opens the sheet. Confirm passes the picker's provincePosition
 * to singleCallback and then closes the sheet. Cancel or a touch outside closes it without calling
 * back.
 */
package com.teldatro.lib_robot.wiget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.DialogBottomAreaPickerBinding
import com.teldatro.model.display.ExhibitPickerBean

/**
 * <pre>
 *     desc   : 底部弹窗选区
 * </pre>
 */
class BottomAreaPickerDialog (private val mActivity: Context, private val singleCallback: (positon : Int) -> Unit) {

    private lateinit var binding: DialogBottomAreaPickerBinding
    private var bsdl: BottomSheetDialog? = null

    /**
     * initDialog must run first because addEvent reads the lateinit binding it creates.
     */
    init {
        initDialog()
        addEvent()
    }

    private fun initDialog() {
        binding = DialogBottomAreaPickerBinding.inflate(LayoutInflater.from(mActivity))
        bsdl = BottomSheetDialog(mActivity, R.style.Translucent_NoTitle)
        bsdl!!.setContentView(binding.root)
        bsdl!!.setCanceledOnTouchOutside(true)
        // With isHideable set to false, dragging the sheet down does not hide it, so it stays open
        // until a button, cancel or an outside touch closes it.
        binding.root!!.post { //防止对话框未显示前获取不到实例，加载未完成部分
            val dialog = bsdl!!.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            BottomSheetBehavior.from(dialog!!).isHideable = false
        }

    }

    private fun addEvent() {

        binding.tvCancel.setOnClickListener {
            dismissDialog()
        }
        binding.tvConfirm.setOnClickListener{
            // The position is read when Confirm is tapped, so it reflects the picker's current
            // selection.
            singleCallback(binding.singlePicker.provincePosition)
            dismissDialog()
        }

    }

    fun showDialog() {
        // Both guards turn repeated show or dismiss calls into no-ops.
        if (bsdl != null && !bsdl!!.isShowing) {
            bsdl!!.show()
        }
    }

    private fun dismissDialog() {
        if (bsdl != null && bsdl!!.isShowing) {
            bsdl!!.dismiss()
        }
    }

    fun setSingleData( exhibitPickerBeans : MutableList<ExhibitPickerBean>, title : String){
        binding.tvTitle.text = title
        binding.singlePicker.visibility = View.VISIBLE
        binding.singlePicker.setAreaInfo(exhibitPickerBeans)
    }


}
