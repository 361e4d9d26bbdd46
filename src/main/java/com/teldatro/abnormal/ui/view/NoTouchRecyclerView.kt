/*
 * RecyclerView that takes no touch input of its own, so its items can't be scrolled or tapped.
 */
package com.teldatro.abnormal.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class NoTouchRecyclerView : RecyclerView {

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {}

    /**
     * Intercepting every event keeps any touch from reaching the child item views.
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        return true
    }

    /**
     * Returning false leaves each event unconsumed, so the gesture goes back to the parent and the
     * list never scrolls itself.
     */
    override fun onTouchEvent(e: MotionEvent): Boolean {
        return false
    }
}
