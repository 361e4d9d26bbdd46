package com.teldatro.libworkgroup.widgets

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.IntDef
import com.teldatro.libworkgroup.R
import com.teldatro.libworkgroup.databinding.DialogWorkcircleApproveBinding
import com.teldatro.utils.CommonUtils

/**
 * Approval step of a work circle post: transfer to another approver, refuse or agree, each with an
 * optional comment. Confirm hands the type and the comment to the callback, which dismisses the
 * dialog and sends the request.
 */
class WorkCircleApproveDialog(
    private val activity: Activity,
    @WorkCircleApprove private val type: Int,
    private val callback: WorkCircleApproveCallback?
) {

    companion object {
        const val TRANSFER = 0
        const val REFUSE = 1
        const val AGREE = 2
    }

    @IntDef(TRANSFER, REFUSE, AGREE)
    @Retention(AnnotationRetention.SOURCE)
    annotation class WorkCircleApprove

    interface WorkCircleApproveCallback {
        fun onConfirm(@WorkCircleApprove type: Int, comment: String)
    }

    private val dialog: Dialog = Dialog(activity)
    private val binding: DialogWorkcircleApproveBinding =
        DialogWorkcircleApproveBinding.inflate(LayoutInflater.from(activity))

    init {
        dialog.setContentView(binding.root)
        dialog.setCanceledOnTouchOutside(true)
        binding.tvTitle.text = when (type) {
            TRANSFER -> activity.getString(R.string.workcircle_approve_transfer)
            REFUSE -> activity.getString(R.string.refuse)
            else -> activity.getString(R.string.agree)
        }
        binding.tvCancel.setOnClickListener { dismissDialog() }
        binding.tvAgree.setOnClickListener {
            CommonUtils.hideInputMethod(activity, binding.etInput)
            callback?.onConfirm(type, binding.etInput.text.toString())
        }
    }

    fun showDialog() {
        if (activity.isFinishing) {
            return
        }
        dialog.show()
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun dismissDialog() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
