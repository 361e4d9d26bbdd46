/*
 * An EditText that, on each touch event, checks whether its text can scroll vertically. If it can,
 * it tells the parent not to intercept the touch, so the drag scrolls the text instead of the
 * container.
 */
package com.teldatro.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText

class ScrollEditText : AppCompatEditText {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onTouchEvent(event: MotionEvent): Boolean {

        // 1 checks scrolling down and -1 checks scrolling up, so either direction counts.
        val canScroll = canScrollVertically(1) || canScrollVertically(-1)

        // Called on every event, so when the text cannot scroll, passing false lets the parent
        // intercept touches again.
        parent.requestDisallowInterceptTouchEvent(canScroll)

        // A disabled field returns false without passing the event to EditText.
        return isEnabled && super.onTouchEvent(event)
    }
}
