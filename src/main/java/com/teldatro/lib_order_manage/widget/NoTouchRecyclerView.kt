package com.teldatro.lib_order_manage.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/*
 * RecyclerView that intercepts every touch and ignores it, so its content can't be scrolled or clicked.
 */
class NoTouchRecyclerView : RecyclerView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Returning false consumes nothing, so the gesture passes to the parent instead of scrolling
     * this list.
     */
    override fun onTouchEvent(e: MotionEvent): Boolean {
        return false
    }

    /**
     * Intercepting every event keeps touches from reaching the item views.
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        return true
    }
}
