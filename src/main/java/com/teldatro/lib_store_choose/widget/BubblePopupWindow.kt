package com.teldatro.lib_store_choose.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout

/**
 * 气泡提示：在锚点 View 的上、下、左或右侧弹出，内容由 setBubbleView 给出（放在 RelativeLayout 里），
 * 点击外部消失。
 */
class BubblePopupWindow(context: Context) : PopupWindow(context) {

    private val bubbleLayout = RelativeLayout(context)

    init {
        bubbleLayout.background = GradientDrawable().apply {
            setColor(Color.WHITE)
            cornerRadius = 6 * context.resources.displayMetrics.density
        }
        contentView = bubbleLayout
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
        isFocusable = false
    }

    fun setBubbleView(view: View) {
        bubbleLayout.removeAllViews()
        bubbleLayout.addView(view)
    }

    /**
     * @param gravity Gravity.TOP / BOTTOM / LEFT / RIGHT：气泡在锚点的哪一侧
     */
    fun show(anchor: View, gravity: Int) {
        bubbleLayout.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val bubbleWidth = bubbleLayout.measuredWidth
        val bubbleHeight = bubbleLayout.measuredHeight
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val centerX = location[0] + anchor.width / 2
        val centerY = location[1] + anchor.height / 2
        val x: Int
        val y: Int
        when (gravity) {
            Gravity.BOTTOM -> {
                x = centerX - bubbleWidth / 2
                y = location[1] + anchor.height
            }
            Gravity.LEFT, Gravity.START -> {
                x = location[0] - bubbleWidth
                y = centerY - bubbleHeight / 2
            }
            Gravity.RIGHT, Gravity.END -> {
                x = location[0] + anchor.width
                y = centerY - bubbleHeight / 2
            }
            else -> {
                x = centerX - bubbleWidth / 2
                y = location[1] - bubbleHeight
            }
        }
        showAtLocation(anchor, Gravity.NO_GRAVITY, x.coerceAtLeast(0), y.coerceAtLeast(0))
    }
}
