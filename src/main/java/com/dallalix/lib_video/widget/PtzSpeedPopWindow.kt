/*
 * Shows a small popup with four PTZ speed options (auto, high, medium, smooth) and tracks the
 * chosen one as an index from 0 to 3. Construction inflates the layout, wires the click listeners,
 * applies portrait or landscape colors, and measures the content to size a single reusable
 * PopupWindow. A tap or setChoosePos stores the index and redraws the checked state and check icon
 * through updateChoice. Only a tap also reports the index to the matching ICallback method. Every
 * dismissal, however caused, is reported through onDismiss, and show positions the window relative
 * to an anchor view.
 */
package com.dallalix.lib_video.widget

import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.PopupwindowPtzSpeedBinding
import com.teldatro.utils.UIUtils
import com.socks.library.KLog

/**
 * PTZ速度设置弹窗
 */
class PtzSpeedPopWindow(var activity: Activity, var isPortrait: Boolean? = false) {
    /**
     * Built once in initView with the measured content size and reused by every show and dismiss.
     */
    private var popupWindow: PopupWindow? = null
    private val TAG = "PtzSpeedPopWindow"
    private var binding: PopupwindowPtzSpeedBinding? = null

    /**
     * 0: 自动  1：高速 2：中速 3：平滑
     */
    private var choosePos: Int = 0
    /**
     * Listeners read this field when a tap happens, so setCallback may safely be called after
     * construction.
     */
    private var callback: ICallback? = null

    init {
        val inflater =
            activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating with a null parent drops the root's layout params, which is why the size comes
        // from the explicit measure below.
        binding = PopupwindowPtzSpeedBinding.bind(
            inflater.inflate(
                R.layout.popupwindow_ptz_speed,
                null
            )
        )
        initView()
    }

    fun setCallback(callback: ICallback?) {
        this.callback = callback
    }

    /**
     * Updates only the display and fires no callback; a value outside 0 to 3 leaves every option
     * unchecked.
     */
    fun setChoosePos(choosePos: Int) {
        KLog.i(
            TAG,
            "setChoosePos（） choosePos=$choosePos"
        )
        this.choosePos = choosePos
        updateChoice()
    }

    fun getChoosePos(): Int = choosePos

    private fun initView() {
        KLog.i(TAG, "initView（） isPortrait=${isPortrait}")
        binding?.speedAutoTv?.setOnClickListener {
            choosePos = 0
            updateChoice()
            callback?.onAuto(choosePos)
        }
        binding?.speedHighTv?.setOnClickListener {
            choosePos = 1
            updateChoice()
            callback?.onHigh(choosePos)
        }
        binding?.speedMiddleTv?.setOnClickListener {
            choosePos = 2
            updateChoice()
            callback?.onMiddle(choosePos)
        }

        binding?.speedSlowTv?.setOnClickListener {
            choosePos = 3
            updateChoice()
            callback?.onSmooth(choosePos)
        }
        updateThemeByPortrait()

        // Width is fixed at exactly 140dp and height is left unspecified so the content decides
        // it; the measured size becomes the window size that the landscape centering in show
        // depends on.
        val w = View.MeasureSpec.makeMeasureSpec(
            UIUtils.dip2px(activity, 140f),
            View.MeasureSpec.EXACTLY
        )
        val h = View.MeasureSpec.makeMeasureSpec(
            0,
            View.MeasureSpec.UNSPECIFIED
        )
        binding?.run {
            root.measure(w, h)
            popupWindow = PopupWindow(
                root,
                root.measuredWidth,
                root.measuredHeight
            )
        }
        popupWindow?.isFocusable = true
        popupWindow?.isOutsideTouchable = true
        // A non-null background lets outside touches dismiss the window on older Android versions.
        popupWindow?.setBackgroundDrawable(BitmapDrawable())
        // Fires for every way the window closes, including outside taps and back, not only calls
        // to dismiss().
        popupWindow?.setOnDismissListener {
            KLog.i(TAG, "setOnDismissListener()")
            callback?.onDismiss()
        }

        updateChoice()
    }


    /**
     * Runs once from initView, so changing isPortrait later does not restyle the options.
     */
    private fun updateThemeByPortrait() {
        if (isPortrait == true) {
            binding?.rootLayout?.setBackgroundResource(R.drawable.bg_rect_solid_f2f7f7_radius_16)
            val colorStateList =
                activity.resources.getColorStateList(R.color.color_33_to_ff9900)
            binding?.speedAutoTv?.setTextColor(colorStateList)
            binding?.speedHighTv?.setTextColor(colorStateList)
            binding?.speedMiddleTv?.setTextColor(colorStateList)
            binding?.speedSlowTv?.setTextColor(colorStateList)
        } else {
            binding?.rootLayout?.setBackgroundResource(R.drawable.bg_rect_solid_f21e1e_radius_16)
            val colorStateList =
                activity.resources.getColorStateList(R.color.color_e6_to_fa600)
            binding?.speedAutoTv?.setTextColor(colorStateList)
            binding?.speedHighTv?.setTextColor(colorStateList)
            binding?.speedMiddleTv?.setTextColor(colorStateList)
            binding?.speedSlowTv?.setTextColor(colorStateList)
        }
    }

    private fun updateChoice() {
        KLog.i(
            TAG,
            "updateChoice() choosePos=$choosePos , binding=$binding"
        )
        val ico = binding?.root?.resources?.getDrawable(R.drawable.ico_ptz_choice)
        // setCompoundDrawables uses the drawable's bounds as given, so without these bounds the
        // icon would not be drawn.
        ico?.setBounds(0, 0, ico.minimumWidth, ico.minimumHeight)
        // The option matching choosePos is checked and gets the icon in the right-hand slot; the
        // other three are cleared.
        binding?.speedAutoTv?.isChecked = choosePos == 0
        binding?.speedAutoTv?.setCompoundDrawables(
            null, null, if (choosePos == 0) ico else null, null
        )
        binding?.speedHighTv?.isChecked = choosePos == 1
        binding?.speedHighTv?.setCompoundDrawables(
            null, null, if (choosePos == 1) ico else null, null
        )
        binding?.speedMiddleTv?.isChecked = choosePos == 2
        binding?.speedMiddleTv?.setCompoundDrawables(
            null, null, if (choosePos == 2) ico else null, null
        )
        binding?.speedSlowTv?.isChecked = choosePos == 3
        binding?.speedSlowTv?.setCompoundDrawables(
            null, null, if (choosePos == 3) ico else null, null
        )
    }

    fun dismiss() {
        if (popupWindow?.isShowing == true) {
            popupWindow?.dismiss()
        }
    }

    fun isShowing(): Boolean = popupWindow?.isShowing == true

    /**
     * 竖屏时显示在锚点视图下方，横屏时居中显示在锚点视图上方
     */
    fun show(v: View) {
        KLog.i(
            TAG,
            "show() =choosePos:$choosePos ，isPortrait：$isPortrait"
        )
        val location = IntArray(2)
        v.getLocationOnScreen(location)
        // Portrait places the window's top-left at the anchor's bottom-left, e.g. anchor at (100,
        // 500) with height 40 gives (100, 540).
        if (isPortrait == true) {
            popupWindow?.showAtLocation(
                v,
                Gravity.NO_GRAVITY,
                location[0],
                location[1] + v.height
            )
        } else {
            // Landscape centers the window horizontally over the anchor with its bottom edge on
            // the anchor's top, e.g. anchor x 200, width 100, window width 140 gives x = 200 + 50
            // - 70 = 180.
            popupWindow?.showAtLocation(
                v,
                Gravity.NO_GRAVITY,
                location[0] + v.width / 2 - (popupWindow?.width ?: 0) / 2,
                location[1] - (popupWindow?.height ?: 0)
            )
        }
        updateChoice()

    }

    /**
     * Each speed method receives the index just chosen; the default of 0 applies only when a
     * Kotlin caller omits the argument.
     */
    interface ICallback {
        fun onMiddle(selectPos: Int = 0)
        fun onHigh(selectPos: Int = 0)
        fun onSmooth(selectPos: Int = 0)
        fun onAuto(selectPos: Int = 0)
        fun onDismiss()
    }

}
