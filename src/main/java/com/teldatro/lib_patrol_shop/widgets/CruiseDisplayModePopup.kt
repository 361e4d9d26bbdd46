/*
 * Shows a 240dp popup listing three display modes and marks the chosen one with a check icon at
 * the end of its label. The constructor inflates the layout, sets the window properties, finds the
 * three labels and draws the mark for the starting mode. A click stores that mode in selectedMode,
 * redraws the mark, hands the mode to onModeSelected and dismisses the popup. currentMode itself
 * is never changed here.
 */
package com.teldatro.lib_patrol_shop.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.model.CruiseDisplayMode
import com.teldatro.utils.UIUtils
import com.socks.library.KLog

/**
 * 展示效果选择悬浮框
 * 提供经典模式、瀑布流模式、单栏模式三种选择
 */
class CruiseDisplayModePopup(
    context: Context,
    var currentMode: CruiseDisplayMode = CruiseDisplayMode.CLASSIC,
    private val onModeSelected: (CruiseDisplayMode) -> Unit
) : PopupWindow() {

    private val TAG = "CruiseDisplayModePopup"
    private lateinit var tvClassic: TextView
    private lateinit var tvWaterfall: TextView
    private lateinit var tvSingleCard: TextView
    
    // 内部维护的选中状态，与传入的 currentMode 分开
    private var selectedMode = currentMode

    init {
        val contentView = LayoutInflater.from(context)
            .inflate(R.layout.layout_mode_selector_popup, null)
        setContentView(contentView)

        // 设置 Popup 属性
        width = UIUtils.dip2px(context, 240f)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // With a non-null background set, touches outside the window dismiss it, and being
        // focusable lets it receive key events such as back.
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // 初始化视图
        tvClassic = contentView.findViewById(R.id.mode_classic)
        tvWaterfall = contentView.findViewById(R.id.mode_waterfall)
        tvSingleCard = contentView.findViewById(R.id.mode_single_card)

        KLog.i(TAG, "CruiseDisplayModePopup()~currentMode:$currentMode,selectedMode:$selectedMode")

        // 设置当前模式为选中状态
        updateCheckmarkDisplay()

        // 设置新的选择监听
        tvClassic.setOnClickListener {
            // Each listener runs the same four steps for its own mode, and the callback gets the
            // mode before dismiss runs.
            selectedMode = CruiseDisplayMode.CLASSIC
            updateCheckmarkDisplay()
            onModeSelected(CruiseDisplayMode.CLASSIC)
            dismiss()
        }
        tvWaterfall.setOnClickListener {
            selectedMode = CruiseDisplayMode.WATERFALL
            updateCheckmarkDisplay()
            onModeSelected(CruiseDisplayMode.WATERFALL)
            dismiss()
        }
        tvSingleCard.setOnClickListener {
            selectedMode = CruiseDisplayMode.SINGLE_CARD
            updateCheckmarkDisplay()
            onModeSelected(CruiseDisplayMode.SINGLE_CARD)
            dismiss()
        }
    }

    /**
     * 更新选中状态显示
     */
    private fun updateCheckmarkDisplay() {
        KLog.i(TAG, "updateCheckmarkDisplay()~")
        // One drawable is loaded per call and attached to a single label after all three end
        // drawables are cleared, so at most one label shows the check.
        val checkIcon = contentView.context.getDrawable(R.drawable.ico_submit)
        
        // 清除所有选中标记
        tvClassic.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        tvWaterfall.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        tvSingleCard.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

        // 为当前模式添加选中标记
        when (selectedMode) {
            // The icon goes in the end (right) slot at its intrinsic size; the other slots stay
            // empty.
            CruiseDisplayMode.CLASSIC -> tvClassic.setCompoundDrawablesWithIntrinsicBounds(null, null, checkIcon, null)
            CruiseDisplayMode.WATERFALL -> tvWaterfall.setCompoundDrawablesWithIntrinsicBounds(null, null, checkIcon, null)
            CruiseDisplayMode.SINGLE_CARD -> tvSingleCard.setCompoundDrawablesWithIntrinsicBounds(null, null, checkIcon, null)
        }
    }
}
