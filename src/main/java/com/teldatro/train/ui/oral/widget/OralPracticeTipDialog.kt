/*
 * Shows a text tip in a bottom sheet that outside taps don't close, and its cancel icon calls
 * dismissDialog. The sheet and its binding are built once in init and reused for every call.
 */
package com.teldatro.train.ui.oral.widget

import android.app.Activity
import android.text.TextUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.train.R
import com.teldatro.train.databinding.DialogOralPracticeTipBinding

class OralPracticeTipDialog(var mActivity: Activity) {

    private val binding: DialogOralPracticeTipBinding =
        DialogOralPracticeTipBinding.inflate(mActivity.layoutInflater)
    private lateinit var bsdl: BottomSheetDialog

    init {
        initDialog()
        addEvent()
    }

    private fun initDialog() {
        bsdl = BottomSheetDialog(mActivity, R.style.BottomSheetDialogTheme)
        bsdl.setContentView(binding.root)
        bsdl.setCanceledOnTouchOutside(false)
    }

    private fun addEvent() {
        binding.ivCancel.setOnClickListener {
            dismissDialog()
        }
    }

    fun showDialog(text: String) {
        // This differs from OralDetailDialog: calling again while the sheet is open still updates
        // the text instead of returning early.
        if (!bsdl.isShowing) {
            bsdl.show()
        }
        // An empty text leaves the tip from a previous call unchanged.
        if (!TextUtils.isEmpty(text)) {
            binding.tvContent.text = text
        }
    }

    fun dismissDialog() {
        if (bsdl.isShowing) {
            bsdl.dismiss()
        }
    }
}
