/*
 * Shows a small popup with two options, tvAnyone as position 0 and tvEnterprise as position 1,
 * centered just above an anchor view. The constructor inflates the layout, binds it and builds the
 * PopupWindow at the content's measured size, so show, dismiss and isShowing work right after
 * construction. Tapping an option stores its position in choosePos, redraws both left icons
 * through updateChoice, then passes the position to the callback from setCallback.
 */
package com.teldatro.ui.fragment

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

import com.teldatro.lib_common.R
import com.teldatro.lib_common.databinding.PopupwindowShareViewBinding

class ValidateShareViewWindow(activity: Activity) {

    private lateinit var binding: PopupwindowShareViewBinding
    private var mPopupWindow: PopupWindow? = null
    private var mCallback: ICallback? = null

    //当前选择了哪一个
    private var choosePos = 0

    init {
        val contentView = LayoutInflater.from(activity).inflate(R.layout.popupwindow_share_view, null)
        this.initView(contentView)
    }

    fun setCallback(callback: ICallback?) {
        mCallback = callback
    }

    private fun initView(contentView: View) {
        binding = PopupwindowShareViewBinding.bind(contentView)
        binding.tvAnyone.setOnClickListener {
            choosePos = 0
            updateChoice()
            // The callback is read at click time, so setCallback may run after construction; with
            // no callback set, a tap only updates the icons.
            mCallback?.onItemClick(choosePos)
        }

        binding.tvEnterprise.setOnClickListener {
            choosePos = 1
            updateChoice()
            mCallback?.onItemClick(choosePos)
        }
        // UNSPECIFIED specs let the content report its natural size. The popup keeps that fixed
        // size, and show uses it to center the window.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val height = contentView.measuredHeight
        val width = contentView.measuredWidth
        val mPopupWindow = PopupWindow(contentView, width, height)
        this.mPopupWindow = mPopupWindow
        mPopupWindow.isFocusable = true
        mPopupWindow.isOutsideTouchable = true
        // With the two flags above, a background lets a touch outside the popup dismiss it.
        mPopupWindow.setBackgroundDrawable(BitmapDrawable())
    }


    /**
     * Runs only from the click handlers, so before the first tap the icons are whatever the layout
     * defines. Both drawables get bounds from their minimum size because setCompoundDrawables
     * draws nothing without bounds. Position 0 gives tvAnyone the choice icon, 1 gives it to
     * tvEnterprise, and any other value changes nothing.
     */
    private fun updateChoice() {
        var dirChoice: Drawable? = null
        var dirUnChoice: Drawable? = null
        // 设置按钮左图标
        val resourceChoice = binding.tvAnyone.resources
        dirChoice = resourceChoice?.getDrawable(R.drawable.ico_ptz_choice)
        if (dirChoice != null) {
            dirChoice.setBounds(0, 0, dirChoice.minimumWidth, dirChoice.minimumHeight)
        }


        // 设置按钮左图标
        val typeFaceUnChoice = binding.tvAnyone.resources
        dirUnChoice = typeFaceUnChoice?.getDrawable(R.drawable.ico_video_playing)
        if (dirUnChoice != null) {
            dirUnChoice.setBounds(0, 0, dirUnChoice.minimumWidth, dirUnChoice.minimumHeight)
        }
        when (choosePos) {
            0 -> {
                binding.tvAnyone.setCompoundDrawables(dirChoice, null, null, null)


                binding.tvEnterprise.setCompoundDrawables(dirUnChoice, null, null, null)
            }
            1 -> {

                binding.tvAnyone.setCompoundDrawables(dirUnChoice, null, null, null)

                binding.tvEnterprise.setCompoundDrawables(dirChoice, null, null, null)
            }
        }
    }


    fun dismiss() {
        if (mPopupWindow != null && mPopupWindow!!.isShowing) {
            mPopupWindow!!.dismiss()
        }
    }

    val isShowing: Boolean
        get() = mPopupWindow != null && mPopupWindow!!.isShowing

    fun show(v: View) {
        val location = IntArray(2)
        v.getLocationOnScreen(location)
        // Example: an anchor at x=100 that is 80 wide, with a 200x60 popup, gives x = 100+40-100 =
        // 40 and y = anchorY-60, so the popup sits centered right above the anchor.
        this.mPopupWindow!!.showAtLocation(v, Gravity.NO_GRAVITY, location[0] + v.width / 2 - mPopupWindow!!.width / 2, location[1] - mPopupWindow!!.height)
    }

    interface ICallback {
        fun onItemClick(position: Int)
    }
}
