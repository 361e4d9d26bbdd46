/*
 * Wraps a platform Dialog that asks the user to confirm leaving, with the inflated binding root as
 * its content on a white rounded background. The confirm button calls the callback's onExit and
 * then closes the dialog, while the cancel button only closes it. Back press and outside touches
 * are both disabled, so the dialog closes through these buttons or a direct dismissDialog call.
 */
package com.teldatro.train.ui.oral.widget

import android.app.Activity
import android.app.Dialog
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.teldatro.train.R
import com.teldatro.train.databinding.DialogOralExitConfirmBinding

class AiOralExitDialog(activity: Activity, private val callback: CallBack?) :
    LinearLayout(activity) {

    private val binding = DialogOralExitConfirmBinding.inflate(activity.layoutInflater)
    private val dialog = Dialog(activity)

    init {
        binding.tvDelete.setOnClickListener {
            // The callback runs before the dismiss call; with a null callback, the button just
            // closes the dialog.
            callback?.onExit()
            dismissDialog()
        }
        binding.tvCancel.setOnClickListener {
            dismissDialog()
        }
        dialog.window?.setLayout(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setBackgroundDrawable(
            ContextCompat.getDrawable(
                activity, R.drawable.bg_white_radius_12
            )
        )
        dialog.setContentView(binding.root)
    }

    /**
     * 显示Dialog
     */
    fun showDialog() {
        dialog.show()
    }

    /**
     * 隐藏Dialog
     */
    fun dismissDialog() {
        dialog.dismiss()
    }

    interface CallBack {

        /**
         * 退出
         */
        fun onExit()
    }
}
