/*
 * Gives the WebView the scroll gestures: each touch event asks the parent not to intercept, and a
 * vertical over-scroll clamped at an edge lets the parent intercept again.
 */
package com.teldatro.lib_base_webview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

/**
 *
 * 解决WebView与父view的滑动冲突问题
 * 触摸时禁止父view拦截事件，WebView才能进行滑动
 * 纵向滑动到边界时再允许父view拦截
 * requestDisallowInterceptTouchEvent
 */
class ConflictWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    override fun onTouchEvent(event: MotionEvent): Boolean {
        parent.requestDisallowInterceptTouchEvent(true)
        return super.onTouchEvent(event)
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        // clampedY means the vertical scroll hit the top or bottom; horizontal clamping alone
        // never releases the parent.
        if (clampedY) {
            parent.requestDisallowInterceptTouchEvent(false)
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
    }
}
