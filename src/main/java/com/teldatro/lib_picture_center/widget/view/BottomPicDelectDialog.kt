/*
 * Shows a bottom sheet that asks the user to confirm a delete and passes the confirmation to the
 * delectClick callback. The init block builds the sheet and binding before wiring the buttons,
 * because addEvent reads the lateinit binding. Delete does not close the sheet itself, while
 * Cancel and outside touches do.
 */
package com.teldatro.lib_picture_center.widget.view

import android.app.Activity
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_picture_center.R
import com.teldatro.lib_picture_center.databinding.DialogBottomDelectConfirmBinding

class BottomPicDelectDialog(var activity: Activity, private val delectClick: () -> Unit) {
    /**
     * 弹窗
     */
    private lateinit var bsdl: BottomSheetDialog
    lateinit var binding: DialogBottomDelectConfirmBinding

    init {
        initDialog()
        addEvent()
    }

    fun addEvent() {
        binding.btvDelect.setOnClickListener {
            // The sheet stays open here, since no dismiss follows the callback.
            delectClick()
        }
        binding.btvCancel.setOnClickListener { dismissDialog() }
    }

    /**
     * 初始化弹窗
     */
    fun initDialog() {
        binding = DialogBottomDelectConfirmBinding.inflate(LayoutInflater.from(activity))
        //  底部弹窗
        bsdl = BottomSheetDialog(activity, R.style.Translucent_NoTitle)
        bsdl.setContentView(binding.root)
        bsdl.setCanceledOnTouchOutside(true)
    }

    fun updateTitle(title: String) {
        // Setting a title also shows the sheet, so one call both updates and opens it.
        binding.tvTitle.text = title
        showDialog()
    }

    fun showDialog() {
        // The isShowing guards make repeated show or dismiss calls no-ops.
        if (!bsdl.isShowing) {
            bsdl.show()
        }
    }

    fun dismissDialog() {
        if (bsdl.isShowing) {
            bsdl.dismiss()
        }
    }
}
