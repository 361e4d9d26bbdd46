package com.teldatro.train.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * A NestedScrollView whose vertical scrolling can be capped: with setMaxScrollRange(n) it never
 * scrolls further down than n pixels (the level map stops at the end of its drawn route).
 */
class LimitedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    /** Negative means no cap. */
    private var maxScrollRange = -1

    fun setMaxScrollRange(maxScrollRange: Int) {
        this.maxScrollRange = maxScrollRange
        if (maxScrollRange >= 0 && scrollY > maxScrollRange) {
            scrollTo(scrollX, maxScrollRange)
        }
    }

    private fun limit(y: Int): Int {
        return if (maxScrollRange >= 0) y.coerceIn(0, maxScrollRange) else y
    }

    override fun scrollTo(x: Int, y: Int) {
        super.scrollTo(x, limit(y))
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, limit(scrollY), clampedX, clampedY)
    }
}
