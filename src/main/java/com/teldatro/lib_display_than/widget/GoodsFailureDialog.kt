/*
 * Wraps an AlertDialog built from an inflated binding layout: the constructor creates the dialog
 * and wires the close icon, then callers use showDialog and dismissDialog, each acting only when
 * the dialog is in the opposite visibility state, and setLayout sizes its window.
 */
package com.teldatro.lib_display_than.widget

import android.app.Activity
import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.WindowManager
import com.teldatro.lib_display_than.databinding.DialogGoodsTrainFailureBinding

class GoodsFailureDialog(private val mActivity: Activity) {
    private lateinit var binding: DialogGoodsTrainFailureBinding
    private var alertDialog: AlertDialog? = null

    init {
        initDialog()
        addEvent()
    }

    private fun initDialog() {
        binding = DialogGoodsTrainFailureBinding.inflate(LayoutInflater.from(mActivity))
        var builder: AlertDialog.Builder = AlertDialog.Builder(mActivity)
        alertDialog = builder.setView(binding.root).create()?.apply {
            // Tapping outside the dialog dismisses it, as the close icon does.
            setCanceledOnTouchOutside(true)
        }
    }

    fun addEvent() {
        binding.ivClose.setOnClickListener {
            dismissDialog()
        }
    }

    fun showDialog() {
        if (alertDialog != null && !alertDialog!!.isShowing) {
            alertDialog?.show()
        }
    }

    fun dismissDialog() {
        if (alertDialog != null && alertDialog!!.isShowing) {
            alertDialog?.dismiss()
        }
    }

    fun setLayout() {
        // Width is read from the activity's decor view at call time, so a 1080-pixel decor gives a
        // 540-pixel dialog; before the decor view is laid out, its width is 0.
        alertDialog?.window?.setLayout(mActivity.window.decorView.width / 2, WindowManager.LayoutParams.WRAP_CONTENT)
    }
}
