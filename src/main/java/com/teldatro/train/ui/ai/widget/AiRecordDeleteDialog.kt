/*
 * Asks the user to confirm deleting an AI chat record in a plain centred dialog. Only the delete
 * button reports to the callback, with true, and both buttons close the dialog.
 */
package com.teldatro.train.ui.ai.widget

import android.app.Activity
import android.app.Dialog
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.teldatro.train.R
import com.teldatro.train.databinding.DialogDeleteAiRecordConfirmBinding

/**
 * The confirmation is shown through the Dialog field, not by adding this layout to a screen.
 */
class AiRecordDeleteDialog(activity: Activity, private val callback: CallBack?) : LinearLayout(activity) {

    interface CallBack {
        /**
         * Only the delete button calls this in this class, and always with true.
         */
        fun onClick(save: Boolean)
    }

    private val binding = DialogDeleteAiRecordConfirmBinding.inflate(activity.layoutInflater)
    private val dialog = Dialog(activity)

    init {
        binding.tvDelete.setOnClickListener {
            // The callback runs before the dialog is dismissed.
            callback?.onClick(true)
            dismissDialog()
        }
        binding.tvCancel.setOnClickListener {
            // Cancel only closes the dialog and does not tell the callback.
            dismissDialog()
        }
        dialog.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Back press and outside touches do not close the dialog, so the user must choose delete
        // or cancel.
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.bg_white_radius_12))
        dialog.setContentView(binding.root)
    }

    fun showDialog() {
        dialog.show()
    }


    fun dismissDialog() {
        dialog.dismiss()
    }

}
