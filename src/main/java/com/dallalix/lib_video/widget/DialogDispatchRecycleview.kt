/*
 * A RecyclerView that, on every touch event and before normal dispatch, asks its ancestor four
 * levels up to stop intercepting. The request also propagates to that ancestor's parents. With
 * fewer than four ancestors, no request is made.
 */
package com.dallalix.lib_video.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * 触摸时禁止外层父布局拦截事件的列表
 */
class DialogDispatchRecycleview : RecyclerView {

    constructor(context: Context) : super(context)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(
        context,
        attrs
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(
        context,
        attrs,
        defStyle
    )

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        parent?.parent?.parent?.parent?.apply {
            requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev)
    }
}
