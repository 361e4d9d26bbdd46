package com.teldatro.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * A multi-line EditText that can scroll its own text inside a scrolling parent: while its text can
 * scroll, a drag stays with the EditText instead of being taken by the parent.
 *
 * The training module has the same view as com.teldatro.train.widgets.ScrollEditText (its layouts
 * name that class); layouts of the other modules name this one.
 */
open class ScrollEditText : AppCompatEditText {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val canScroll = canScrollVertically(1) || canScrollVertically(-1)
        parent?.requestDisallowInterceptTouchEvent(canScroll)
        return isEnabled && super.onTouchEvent(event)
    }
}
