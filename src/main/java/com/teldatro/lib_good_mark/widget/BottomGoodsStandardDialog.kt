/*
 * Wraps a bottom sheet dialog that shows a fixed goods-standard layout and closes from its cancel
 * icon or a touch outside. When the sheet is dismissed, it hides the soft keyboard if the keyboard
 * appears to be up. The constructor builds the sheet first and wires the click second, because
 * addEvent reads the binding that initDialog creates.
 */
package com.teldatro.lib_good_mark.widget

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_good_mark.R
import com.teldatro.lib_good_mark.databinding.DialogBottomGoodsStandardBinding

class BottomGoodsStandardDialog {

    var activity: Activity
    var type = 0
    private lateinit var bsdl: BottomSheetDialog
    lateinit var binding: DialogBottomGoodsStandardBinding

    constructor(activity: Activity) {
        this.activity = activity
        initDialog()
        addEvent()
    }

    private fun initDialog() {
        binding = DialogBottomGoodsStandardBinding.inflate(LayoutInflater.from(activity))
        bsdl = BottomSheetDialog(activity, R.style.Translucent_NoTitle)
        bsdl.setContentView(binding.root)
        bsdl.setCanceledOnTouchOutside(true)
        bsdl.setOnCancelListener { dismissDialog() }
        // Runs however the sheet closes, whether by the icon, an outside touch or a cancel, so the
        // keyboard check is written only once.
        bsdl.setOnDismissListener {
            if (isSoftShowing()) {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // toggleSoftInput flips the keyboard state, so it is called only after
                // isSoftShowing reports the keyboard as shown; the call then hides it.
                imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0)
            }
        }
    }

    fun addEvent() {
        binding.ivCancel.setOnClickListener {
            dismissDialog()
        }
    }

    fun showDialog() {
        if (!bsdl.isShowing) {
            bsdl.show()
        }
    }

    /**
     * The isShowing guard turns repeated calls into no-ops, such as the cancel listener firing
     * after the icon was tapped.
     */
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
        // Treats the keyboard as shown when the visible frame ends above two thirds of the decor
        // height. For a 1920 px decor view the threshold is 1280, so a bottom of 1100 returns
        // true.
        return (screenHeight * 2 / 3) > rect.bottom
    }
}
