/*
 * A Banner that asks its parents not to intercept on every touch event it receives, so enclosing
 * scrolling containers cannot take the gesture over, and then dispatches the event as usual.
 */
package com.teldatro.train.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import com.youth.banner.Banner

class TouchBanner : Banner {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }
}
