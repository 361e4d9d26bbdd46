/*
 * Shows a bottom sheet with an open row and a close row, and reports the tapped choice to the
 * listener as true or false before closing. updateStatus marks the current state by showing the
 * matching check icon and giving the chosen row the color_FF3C59FF text color, then opens the
 * sheet. The rows only report the choice; the marks change only when a caller passes the new state
 * to updateStatus. On dismiss, a soft keyboard judged visible is toggled.
 */
package com.dallalix.lib_video.widget

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.DialogBottomWarnBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomAiWarnDialog(
    var activity: Activity,
    private val mListener: OnDialogClickListener
) {
    private lateinit var bsdl: BottomSheetDialog
    lateinit var binding: DialogBottomWarnBinding
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    init {
        initDialog()
        addEvent()
    }

    private fun initDialog() {
        binding = DialogBottomWarnBinding.inflate(LayoutInflater.from(activity))
        bsdl = BottomSheetDialog(activity, R.style.Translucent_NoTitle)
        bsdl.setContentView(binding.root)
        bsdl.setCanceledOnTouchOutside(true)
        // The field is taken from the dialog itself, so it is set before any show and callers can
        // reach the sheet's behavior through it.
        bottomSheetBehavior = bsdl.behavior
        // Cancelling by back press or an outside touch also runs this, and the isShowing check in
        // dismissDialog makes it a no-op once the dialog has already closed.
        bsdl.setOnCancelListener {
            dismissDialog()
        }
        bsdl.setOnDismissListener {
            if (isSoftShowing()) {
                //切换软键盘状态
                ((activity.getSystemService(Context.INPUT_METHOD_SERVICE)) as InputMethodManager).toggleSoftInput(
                    InputMethodManager.SHOW_FORCED,
                    0
                )
            }
        }
    }

    fun addEvent() {
        binding.ivCancel.setOnClickListener { dismissDialog() }
        binding.llOpen.setOnClickListener {
            mListener.onItemClick(true)
            dismissDialog()
        }
        binding.llClose.setOnClickListener {
            mListener.onItemClick(false)
            dismissDialog()
        }
    }

    /**
     * 更新状态
     */
    fun updateStatus(isOpen: Boolean) {
        // The two branches mirror each other: exactly one check icon is visible, and only its row
        // gets the color_FF3C59FF text while the other row gets color_FF333333.
        if (isOpen) {
            binding.ivOpen.visibility = View.VISIBLE
            binding.ivClose.visibility = View.GONE
            binding.tvOpen.setTextColor(ContextCompat.getColor(activity, R.color.color_FF3C59FF))
            binding.tvClose.setTextColor(ContextCompat.getColor(activity, R.color.color_FF333333))
        }else{
            binding.ivOpen.visibility = View.GONE
            binding.ivClose.visibility = View.VISIBLE
            binding.tvOpen.setTextColor(ContextCompat.getColor(activity, R.color.color_FF333333))
            binding.tvClose.setTextColor(ContextCompat.getColor(activity, R.color.color_FF3C59FF))
        }
        showDialog()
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


    /**
     * 判断软键盘是否显示
     */
    private fun isSoftShowing(): Boolean {
        //获取当前屏幕的大小
        val screenHeight: Int = activity.window.decorView.height
        //创建一个Rect对象
        val rect = Rect()
        //请求获得窗口可见显示框并保存到rect中
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        // This returns true when the visible frame's bottom lies above the two-thirds line of the
        // decor height, for example 1200 against 1280 for a decor 1920 pixels tall.
        return screenHeight * 2 / 3 > rect.bottom
    }

    /**
     * 定义接口，对话框动作回调，类似onClickListener
     */
    interface OnDialogClickListener {
        fun onItemClick(isOpen:Boolean)
    }



}
