/*
 * Shows or hides the soft keyboard and system bars through a view's window insets controller, and
 * reads keyboard visibility and bottom inset height from its root insets, returning null when
 * those insets are unavailable.
 */
package com.teldatro.utils

import android.view.View
import android.view.WindowInsets

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object WindowInsetsController {

    // 显示输入法
    fun showKeyboard(view: View) {
        // A null controller makes the call a silent no-op.
        view.windowInsetsController?.show(WindowInsets.Type.ime())
    }

    // 隐藏输入法
    fun hideKeyboard(view: View) {
        view.windowInsetsController?.hide(WindowInsets.Type.ime())
    }

    // 是否可见输入法
    fun isImeVisible(view: View): Boolean? =
        ViewCompat.getRootWindowInsets(view)?.isVisible(WindowInsetsCompat.Type.ime())

    // 获取输入法高度
    fun imeHeight(view: View): Int? =
        ViewCompat.getRootWindowInsets(view)
            ?.getInsets(WindowInsetsCompat.Type.ime())
            ?.bottom

    // 显示系统栏
    fun showSystemBars(view: View) {
        // systemBars covers the status and navigation bars together.
        view.windowInsetsController?.show(WindowInsets.Type.systemBars())
    }

    // 隐藏系统栏
    fun hideSystemBars(view: View) {
        view.windowInsetsController?.hide(WindowInsets.Type.systemBars())
    }
}
