package com.teldatro.lib_utils

import android.app.Activity
import android.content.Context
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Height of the system navigation bar, and its changes as the window's insets report them. */
object NavigationBarHeightHelper {

    fun interface OnNavigationBarHeightChangedListener {
        /** [height] is the bottom inset of the navigation bar, in pixels. */
        fun onHeightChanged(height: Int)
    }

    @JvmStatic
    fun getNavigationBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /** True when the window shows a navigation bar (its inset, else the system's bar height, is above 0). */
    @JvmStatic
    fun hasNavigationBar(activity: Activity): Boolean {
        val insets = ViewCompat.getRootWindowInsets(activity.window.decorView)
        if (insets != null) {
            return insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom > 0
        }
        return getNavigationBarHeight(activity) > 0
    }

    /** Reports the navigation bar's bottom inset each time the window's insets are applied. */
    @JvmStatic
    fun setupNavigationBarListener(activity: Activity, listener: OnNavigationBarHeightChangedListener) {
        ViewCompat.setOnApplyWindowInsetsListener(activity.window.decorView) { view, insets ->
            listener.onHeightChanged(insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
            ViewCompat.onApplyWindowInsets(view, insets)
        }
        ViewCompat.requestApplyInsets(activity.window.decorView)
    }
}
