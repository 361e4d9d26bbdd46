package com.teldatro.libworkgroup.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView

/**
 * Red count badge at the top right corner of the target view. The target is wrapped in a
 * FrameLayout that takes its place (and layout params) in the parent, with the badge on top.
 */
class BadgeView(context: Context, private val target: View) : AppCompatTextView(context) {

    init {
        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        gravity = Gravity.CENTER
        val padding = dp(4)
        setPadding(padding, 0, padding, 0)
        minWidth = dp(16)
        minHeight = dp(16)
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        shape.cornerRadius = dp(8).toFloat()
        shape.setColor(Color.parseColor("#FFF14B4B"))
        background = shape
        visibility = View.GONE
        attachToTarget()
    }

    private fun attachToTarget() {
        val parent = target.parent as? ViewGroup ?: return
        val index = parent.indexOfChild(target)
        val targetParams = target.layoutParams
        parent.removeView(target)
        val container = FrameLayout(context)
        container.id = View.generateViewId()
        parent.addView(container, index, targetParams)
        container.addView(target, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val badgeParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP or Gravity.END)
        container.addView(this, badgeParams)
    }

    /**
     * Shows num (99+ above 99); hides the badge for 0 or less.
     */
    fun showBadgeViewWithNum(num: Int) {
        if (num > 0) {
            text = if (num > 99) "99+" else num.toString()
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }

    private fun dp(value: Int): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(),
                resources.displayMetrics).toInt()
    }
}
