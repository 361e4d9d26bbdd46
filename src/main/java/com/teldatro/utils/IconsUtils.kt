/*
 * Builds icon tints that follow view state. Disabled, pressed, checked and normal states are
 * matched in that order, and pressed and checked share one color. getCompactDrawable loads a
 * resource and registers it under every state. It then tints a copy with the matching colors and
 * sizes its bounds. getColorStateList returns the same mapping with colors the caller can
 * override. The first matching state wins, so a disabled view gets the disabled color even when
 * checked, and the empty last entry catches every other state.
 */
package com.teldatro.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.teldatro.lib_common.R

/**
 * 图标按禁用、按下、选中、正常状态着色
 */
public object IconsUtils {
    /**
     * The same image is registered for every state, so only the tint changes between states.
     */
    private fun getStateListDrawable(drawable: Drawable, states: Array<IntArray>): StateListDrawable {
        val stateList = StateListDrawable()
        for (state in states) {
            stateList.addState(state, drawable)
        }
        return stateList
    }

    /**
     * colors are paired with states by index. Copying through constantState keeps the tint off the
     * original; when that is null, the original itself is wrapped.
     */
    private fun getStateDrawable(drawable: Drawable, colors:IntArray, states: Array<IntArray>): Drawable {
        val colorStateList = ColorStateList(states, colors)
        var source: Drawable = drawable
        drawable.constantState?.let { source = it.newDrawable() }
        val wrappedDrawable = DrawableCompat.wrap(source).mutate()
        DrawableCompat.setTintList(wrappedDrawable, colorStateList)
        return wrappedDrawable
    }

    public fun getColorStateList(context: Context,
                                 checkedColor:Int = ContextCompat.getColor(context, R.color.main_text_yellow_color),
                                 disableColor:Int = ContextCompat.getColor(context, R.color.cruise_dark_grey),
                                 normalColor:Int = ContextCompat.getColor(context, R.color.black_85)):ColorStateList{
        // This order must stay aligned with the states array below.
        val colors = intArrayOf(disableColor, checkedColor, checkedColor, normalColor)
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_enabled), // 禁用状态
            intArrayOf(android.R.attr.state_pressed),  // 按下状态
            intArrayOf(android.R.attr.state_checked),  // 选中状态
            intArrayOf()                               // 正常状态
        )
        return ColorStateList(states, colors)
    }

    /**
     * Returns null when context is null. The !! throws NullPointerException if the resource yields
     * no drawable.
     */
    public fun getCompactDrawable(resourceId:Int, context: Context?):Drawable?{
        return context?.run {
            val drawable = ContextCompat.getDrawable(this, resourceId)?.mutate()
            val colors = intArrayOf(
                ContextCompat.getColor(this, R.color.cruise_dark_grey),
                ContextCompat.getColor(this, R.color.main_text_yellow_color),
                ContextCompat.getColor(this, R.color.main_text_yellow_color),
                ContextCompat.getColor(this, R.color.black_85)
            )
            val states = arrayOf(
                intArrayOf(-android.R.attr.state_enabled), // 禁用状态
                intArrayOf(android.R.attr.state_pressed),  // 按下状态
                intArrayOf(android.R.attr.state_checked),  // 选中状态
                intArrayOf()                               // 正常状态
            )
            val shapeDrawable = getStateListDrawable(drawable!!, states)
            val stateDrawable = getStateDrawable(shapeDrawable, colors, states)
            // The drawable is given its minimum size as bounds so that it has a size before it is
            // drawn.
            stateDrawable.setBounds(0, 0, stateDrawable.minimumWidth, stateDrawable.minimumHeight)
            stateDrawable
        }
    }
}
