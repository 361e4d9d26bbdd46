/*
 * Asks the user to confirm a deletion in a bottom sheet. Delete calls onItemDelete and then closes
 * the sheet. Cancel only closes it.
 */
package com.teldatro.lib_queue_remind.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_queue_remind.databinding.DialogAiDeleteTaskBinding

class QueueRemindiDeleteDialog(private val activity: Activity, private val callback: Callback?) {
    private val bottomSheetDialog: BottomSheetDialog
    var binding: DialogAiDeleteTaskBinding

    interface Callback {
        fun onItemDelete()
    }

    init {
        bottomSheetDialog = BottomSheetDialog(activity)
        binding = DialogAiDeleteTaskBinding.inflate(LayoutInflater.from(activity))
        // Unlike the period dialog, setCancelable is not called here.
        bottomSheetDialog.setContentView(binding.root)
        addEvent()
    }

    private fun addEvent() {
        binding.tvAiDelete.setOnClickListener(View.OnClickListener {
            if (callback != null) {
                callback.onItemDelete()
            }
            // The sheet closes even when no callback was given.
            bottomSheetDialog.dismiss()
        })
        binding.tvAiCancel.setOnClickListener(View.OnClickListener { bottomSheetDialog.dismiss() })
    }

    fun showDialog() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.show()
        }
    }
}
