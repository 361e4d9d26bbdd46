/*
 * A WebView that tells a tap apart from a drag. It records where a touch went down, and on release
 * it calls showNavigator only if the finger stayed within the system touch slop on both axes.
 * Between down and up it asks its parents not to intercept the gesture. Every event still goes on
 * to the normal WebView handling.
 */
package com.teldatro.train.player.helper

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.webkit.WebView
import kotlin.math.abs

/**
 * 滑动事件、点击事件分离
 */
class TapWebView : WebView {

    /**
     * 回调
     *
     */
    interface WebViewInnerCallBack {
        fun showNavigator()
    }

    private var lastX = 0f
    private var lastY = 0f
    /**
     * Touch slop in pixels, read once in init. Before init runs it is 0, so any movement would
     * count as a drag.
     */
    private var touchSlop = 0
    private var callback: WebViewInnerCallBack? = null
    fun setCallBack(callback: WebViewInnerCallBack?) {
        this.callback = callback
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    fun init() {
        val configuration = ViewConfiguration.get(context)
        touchSlop = configuration.scaledTouchSlop
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null) {
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                lastX = event.x
                lastY = event.y
                // Keeps parent views from taking over the gesture until the matching ACTION_UP
                // releases it.
                requestDisallowInterceptTouchEvent(true)
            } else if (event.actionMasked == MotionEvent.ACTION_UP) {
                val currentX = event.x
                val currentY = event.y
                // Counts as a tap only when both |dx| and |dy| are within the slop. For example,
                // with a slop of 8, moving 5 px across and 3 down is a tap, but 9 across is not.
                if (!(abs(currentX - lastX) > touchSlop || abs(currentY - lastY) > touchSlop)) {
                    callback?.showNavigator()
                }
                requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.onTouchEvent(event)
    }
}
