/*
 * Shows a chart in a bottom sheet that cannot be dismissed by tapping outside, so the user can
 * pick a start and end position. Callers feed the chart with setXY and setStartEndPosition and
 * then call showDialog. Confirm passes the chart's current positions to the callback and closes
 * the sheet. Cancel only closes it.
 */
package com.teldatro.lib_queue_remind.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_queue_remind.R
import com.teldatro.lib_queue_remind.databinding.DialogAiPeriodTimeSelectBinding
import com.teldatro.utils.CommonUtils

class QueueRemindPeriodTimeSelectDialog(context: Context, callback: Callback?) {
    private val bottomSheetDialog: BottomSheetDialog
    var binding: DialogAiPeriodTimeSelectBinding

    interface Callback {
        fun onConfirmClick(startPosition: Int, endPosition: Int)
    }

    init {
        bottomSheetDialog = BottomSheetDialog(context)
        binding = DialogAiPeriodTimeSelectBinding.inflate(LayoutInflater.from(context))
        // Because the sheet is not cancelable, only the cancel and confirm buttons close it.
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.setContentView(binding.root)
        binding.tvCancel.setOnClickListener { dismissDialog() }
        // When there is no callback, confirm does nothing and the sheet stays open.
        binding.tvConfirm.setOnClickListener { view: View? ->
            if (callback != null) {
                // If the chart view is missing, a toast is shown and the sheet stays open.
                if (binding.chartviewAiPeriodTime == null) {
                    CommonUtils.showToast(context, context.getString(R.string.exception))
                    return@setOnClickListener
                }
                callback.onConfirmClick(
                    binding.chartviewAiPeriodTime!!.startPosition,
                    binding.chartviewAiPeriodTime!!.endPosition
                )
                dismissDialog()
            }
        }
    }

    fun setStartEndPosition(startPosition: Int, endPostion: Int) {
        // Throws if the chart view is null.
        binding.chartviewAiPeriodTime!!.setStartEndPosition(startPosition, endPostion)
    }

    fun setXY(xLine: IntArray?, yLine: FloatArray?) {
        // Both arrays must be non-null, otherwise the !! throws.
        binding.chartviewAiPeriodTime!!.setXY(xLine!!, yLine!!)
    }

    fun showDialog() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.show()
        }
    }

    fun dismissDialog() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss()
        }
    }
}
