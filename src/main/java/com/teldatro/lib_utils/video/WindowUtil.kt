package com.teldatro.lib_utils.video

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.WindowManager
import com.teldatro.lib_utils.NavigationBarHeightHelper

/** Window manager, screen and bar sizes for the floating video windows. */
object WindowUtil {

    @JvmStatic
    fun getWindowManager(context: Context): WindowManager =
        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    /** Without a context the system display density is used. */
    @JvmStatic
    fun dp2px(context: Context?, dp: Float): Int =
        (dp * (context?.resources ?: Resources.getSystem()).displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /** Screen height; with [includeNavigationBar] the full display, else the part above the navigation bar. */
    @JvmStatic
    fun getScreenHeight(context: Context, includeNavigationBar: Boolean): Int {
        if (!includeNavigationBar) return context.resources.displayMetrics.heightPixels
        val metrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        getWindowManager(context).defaultDisplay.getRealMetrics(metrics)
        return metrics.heightPixels
    }

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun getNavigationBarHeight(context: Context): Int = NavigationBarHeightHelper.getNavigationBarHeight(context)

    /** True when the full display is taller than the usable height, i.e. a navigation bar takes room. */
    @JvmStatic
    fun hasNavigationBar(context: Context): Boolean = getScreenHeight(context, true) > getScreenHeight(context, false)
}
