/*
 * Asks the user to confirm joining in a plain Dialog built from view binding. The confirm button
 * runs the callback and then closes; the cancel button only closes. The LinearLayout itself is
 * never shown; all visible content lives in the private dialog.
 */
package com.teldatro.train.dialog

import android.app.Activity
import android.app.Dialog
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.teldatro.train.R
import com.teldatro.train.databinding.DialogJoinMapPostTipsBinding

class MapPostJoinDialog(activity: Activity, private val callback: CallBack?) : LinearLayout(activity) {

    private val binding: DialogJoinMapPostTipsBinding = DialogJoinMapPostTipsBinding.inflate(activity.layoutInflater)

    private val dialog: Dialog = Dialog(activity)

    init {
        //确定按钮
        binding.tvDelete.setOnClickListener {
            callback?.onClick()
            dismissDialog()
        }
        //取消按钮
        binding.tvCancel.setOnClickListener {
            dismissDialog()
        }
        dialog.window?.setLayout(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Back presses and outside taps do not close it, so only the two buttons end the dialog.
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

    interface CallBack {
        fun onClick()
    }
}
