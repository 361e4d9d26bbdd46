package com.teldatro.lib_problem_audit.widget

import android.app.Activity
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_problem_audit.R
import com.teldatro.lib_problem_audit.databinding.DialogBottomSceneBinding

/**
 * Asks why the audited scene does not apply: the first choice (1) is "scene not applicable, not
 * detected today", the second (2) "area not applicable". The choice goes to the listener.
 */
class BottomSceneDialog(private val mActivity: Activity, private val listener: OnDialogClickListener) {
    private lateinit var binding: DialogBottomSceneBinding
    private var bsdl: BottomSheetDialog? = null

    init {
        initDialog()
        addEvent()
    }

    fun initDialog() {
        binding = DialogBottomSceneBinding.inflate(LayoutInflater.from(mActivity))
        bsdl = BottomSheetDialog(mActivity, R.style.Translucent_NoTitle).apply {
            setContentView(binding.root)
            setCanceledOnTouchOutside(true)
        }
        binding.btvConfirm1.text = mActivity.getString(R.string.scene_not_applicable_not_detecte_today)
        binding.btvConfirm2.text = mActivity.getString(R.string.area_not_applicable)
        binding.btvCancel.text = mActivity.getString(R.string.cancel)
    }

    fun addEvent() {
        binding.btvCancel.setOnClickListener {
            dismissDialog()
        }
        binding.btvConfirm1.setOnClickListener {
            listener.onConfirmClick(1)
        }
        binding.btvConfirm2.setOnClickListener {
            listener.onConfirmClick(2)
        }
    }

    fun showDialog() {
        bsdl?.run {
            if (!isShowing) {
                show()
            }
        }
    }

    fun dismissDialog() {
        bsdl?.run {
            if (isShowing) {
                dismiss()
            }
        }
    }

    interface OnDialogClickListener {
        fun onConfirmClick(type: Int)
    }
}
