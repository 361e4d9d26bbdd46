/*
 * Shows a bitmap in a centered dialog that cannot be cancelled, with a close icon and a share
 * button. Each of the two buttons notifies an optional listener and then dismisses the dialog.
 * Callers set the listener with addListener and pass the image to showPic, which sizes the image
 * view from the bitmap's proportions. A null bitmap gets a fixed 260 by 460 dp frame and a
 * disabled share button.
 */
package com.teldatro.lib_sign.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.view.Gravity
import android.widget.LinearLayout

import com.teldatro.lib_sign.R
import com.teldatro.lib_sign.databinding.SignShareLayoutBinding
import com.teldatro.utils.DensityUtils

class SignShareDialog(context: Context) : Dialog(context, R.style.alert_dialog) {
    private val mBinding: SignShareLayoutBinding
    private var listener: OnShareClickListener? = null

    init {
        mBinding = SignShareLayoutBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        window?.setGravity(Gravity.CENTER)
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        window?.setLayout(-1, -2)

        initView()
        // Back presses and outside touches do nothing, so the icon and button are the only ways to
        // close the dialog.
        setCancelable(false)
    }

    private fun initView() {
        // If addListener was never called, a click only dismisses.
        mBinding.ivCancel.setOnClickListener {
            listener?.onCloseClick()
            dismiss()
        }
        mBinding.btnShare.setOnClickListener {
            listener?.onShareClick()
            dismiss()
        }
    }

    fun showPic(bitmap: Bitmap?) {
        if (bitmap != null) {
            resizeBitmap(bitmap.width, bitmap.height)
            mBinding.btnShare.isEnabled = true
            mBinding.ivShare.setImageBitmap(bitmap)
        } else {
            resizeBitmap(DensityUtils.dp2px(260.0f), DensityUtils.dp2px(460.0f))
            mBinding.btnShare.isEnabled = false
        }
    }

    private fun resizeBitmap(intrinsicWidth: Int, intrinsicHeight: Int) {
        val windowManager = window!!.windowManager
        val llp = mBinding.ivShare.layoutParams as LinearLayout.LayoutParams
        // Example: on a display 1080 px wide, a 500×1000 bitmap gets width 864 and height 864 /
        // 500 × 1000 = 1728.
        llp.width = (windowManager.defaultDisplay.width * 0.8f).toInt()
        llp.height =
            (windowManager.defaultDisplay.width * 0.8f / intrinsicWidth * intrinsicHeight).toInt()
        llp.gravity = Gravity.CENTER_HORIZONTAL
        mBinding.ivShare.setLayoutParams(llp)
        val btllp = mBinding.btnShare.layoutParams as LinearLayout.LayoutParams
        btllp.gravity = Gravity.CENTER_HORIZONTAL
        mBinding.btnShare.layoutParams = btllp
    }

    fun addListener(listener: OnShareClickListener) {
        this.listener = listener
    }

    interface OnShareClickListener {
        fun onCloseClick()
        fun onShareClick()
    }
}
