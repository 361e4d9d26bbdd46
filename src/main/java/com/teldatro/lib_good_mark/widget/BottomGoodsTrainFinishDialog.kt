/*
 * Presents a bottom sheet reporting that training has finished, with a close icon and a verify
 * button whose tap goes to the caller's listener as onEffectClick. The constructor builds the
 * sheet and sets its peek height to 40 percent of the screen. It wires the clicks afterwards,
 * because they use the binding that initDialog creates. However the sheet is dismissed, it hides
 * the soft keyboard when the visible frame suggests the keyboard is up.
 */
package com.teldatro.lib_good_mark.widget

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_good_mark.R
import com.teldatro.lib_good_mark.databinding.DialogBottomTrainFinishBinding
import com.teldatro.lib_utils.ScreenUtils

class BottomGoodsTrainFinishDialog {

    var activity: Activity
    var type = 0
    private lateinit var bsdl: BottomSheetDialog
    lateinit var binding: DialogBottomTrainFinishBinding
    private val mListener: OnDialogClickListener
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    constructor(activity: Activity, onDialogClickListener: OnDialogClickListener?) {
        this.activity = activity
        // Passing null throws a NullPointerException here, so a listener is required.
        this.mListener = onDialogClickListener!!
        initDialog()
        addEvent()
    }

    private fun initDialog() {
        binding = DialogBottomTrainFinishBinding.inflate(LayoutInflater.from(activity))
        bsdl = BottomSheetDialog(activity, R.style.Translucent_NoTitle)
        bsdl.setContentView(binding.root)
        bsdl.setCanceledOnTouchOutside(true)
        bottomSheetBehavior = bsdl.behavior

        // On a 2000 px screen the sheet first opens 800 px tall.
        val peekHeight = (ScreenUtils.getScreenHeight(activity) * 0.4).toInt()
        bottomSheetBehavior.setPeekHeight(peekHeight)

        bsdl.setOnCancelListener { dismissDialog() }
        bsdl.setOnDismissListener {
            if (isSoftShowing()) {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0)
            }
        }
    }

    fun addEvent() {
        binding.ivCancel.setOnClickListener {
            dismissDialog()
        }

        // Only forwards the tap; the sheet stays open unless the listener calls dismissDialog.
        binding.btvVerify.setOnClickListener {
            mListener.onEffectClick()
        }
    }

    fun showDialog() {
        if (!bsdl.isShowing) {
            bsdl.show()
        }
    }

    fun dismissDialog() {
        if (bsdl.isShowing) {
            bsdl.dismiss()
        }
    }

    private fun isSoftShowing(): Boolean {
        //获取当前屏幕内容的高度
        val screenHeight = activity.window.decorView.height
        //获取View可见区域的bottom
        val rect = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        // True when the visible frame ends above two thirds of the decor height, the sign that the
        // keyboard covers the lower part of the window.
        return screenHeight * 2 / 3 > rect.bottom
    }

    interface OnDialogClickListener {
        fun onEffectClick()
    }
}
