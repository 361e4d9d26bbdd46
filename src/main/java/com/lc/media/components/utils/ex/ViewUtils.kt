/*
 * Kotlin extension helpers that set or read a View's visibility, convert dp values to pixels, and
 * check the Context's layout direction; each is a single stateless expression.
 */
package com.lc.media.components.utils.ex

import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.core.text.TextUtilsCompat

/**
 * 函数：设置View可见  Visible
 */
internal fun View.visible() {
    this.visibility = View.VISIBLE
}

/**
 * 函数：设置View不可见且占位 Invisible
 */
internal fun View.invisible() {
    this.visibility = View.INVISIBLE
}


/**
 * 函数：根据条件 true显示 false不显示
 */
internal fun View.visibleOrGone(flag: Boolean) {
    this.visibility = if (flag) View.VISIBLE else View.GONE
}

internal fun View.visibleOrInvisible(flag: Boolean) {
    this.visibility = if (flag) View.VISIBLE else View.INVISIBLE
}

/**
 * 获取View是否可见
 */
internal fun View.isVisible(): Boolean {
    return this.visibility == View.VISIBLE
}

/**
 * 函数：设置View不可见不占用布局空间  Gone
 */
internal fun View.gone() {
    this.visibility = View.GONE
}

/**
 * Truncates toward zero, so 1 dp at density 2.75 gives 2.75 and returns 2.
 */
internal fun Context.dp2px(dpValue: Float): Int {
    val applyDimension =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, resources.displayMetrics)
    return applyDimension.toInt()
}

internal fun Context.isRtl(): Boolean =
    TextUtilsCompat.getLayoutDirectionFromLocale(resources.configuration.locale) == View.LAYOUT_DIRECTION_RTL

/**
 * Unlike Context.dp2px, adds 0.5 before truncating, so positive values round to nearest: 1 dp at
 * density 2.75 gives 3.
 */
internal fun View.dp2px(dpValue: Int) = (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
