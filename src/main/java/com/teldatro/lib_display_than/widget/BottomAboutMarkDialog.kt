/*
 * Shows a bottom sheet built from the about-mark layout; its cancel icon closes it. When the sheet
 * is dismissed while the keyboard looks open, it toggles the soft keyboard. The constructor builds
 * the dialog before wiring the click listener, because addEvent reads the lateinit binding that
 * initDialog creates. showDialog and dismissDialog check the showing state first, so repeated
 * calls do nothing.
 */
package com.teldatro.lib_display_than.widget

import android.app.Activity
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_display_than.R
import com.teldatro.lib_display_than.databinding.DialogBottomAiAboutMarkBinding

/**
 * 关于markDialog
 */
class BottomAboutMarkDialog(private val mActivity: Activity) {

    private lateinit var binding: DialogBottomAiAboutMarkBinding
    private var bsdl: BottomSheetDialog? = null

    init {
        initDialog()
        addEvent()
    }

    /**
     * 初始化dialog
     */
    fun initDialog() {
        binding = DialogBottomAiAboutMarkBinding.inflate(LayoutInflater.from(mActivity))
        bsdl = BottomSheetDialog(mActivity, R.style.Translucent_NoTitle)
        bsdl?.setContentView(binding.root)
        bsdl?.setCanceledOnTouchOutside(true)
        // Runs on every dismissal, whether from the cancel icon or a touch outside.
        bsdl?.setOnDismissListener {
            if (isSoftShowing()) {
                //获取InputMethodManager，隐藏软键盘
                val inputMethodManager =
                    mActivity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                // toggleSoftInput flips the keyboard state rather than only hiding it, so it runs
                // only when isSoftShowing says the keyboard is open.
                inputMethodManager.toggleSoftInput(
                    InputMethodManager.SHOW_FORCED,
                    0
                )
            }
        }
    }

    fun addEvent() {
        binding.ivCancle.setOnClickListener {
            // 关闭dialog
            dismissDialog()
        }
    }

    fun showDialog() {
        if (bsdl != null && !bsdl!!.isShowing) {
            bsdl!!.show()
        }
    }

    fun dismissDialog() {
        if (bsdl != null && bsdl!!.isShowing) {
            bsdl!!.dismiss()
        }
    }

    /**
     * 键盘是否显示
     */
    private fun isSoftShowing(): Boolean {
        //获取当屏幕内容的高度
        val screenHeight = mActivity.window.decorView.height
        //获取View可见区域的bottom
        val rect = Rect()
        mActivity.window.decorView.getWindowVisibleDisplayFrame(rect)
        // With a decor height of 1920 the threshold is 1280, so a visible bottom of 1100 returns
        // true and 1920 returns false.
        return screenHeight * 2 / 3 > rect.bottom
    }

}
