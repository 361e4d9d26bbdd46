package com.teldatro.widget.recyclerviewbanner

import androidx.recyclerview.widget.PagerSnapHelper

/**
 * Pages one item at a time; a fling slower than the minimum velocity does not turn the page but
 * settles back on the nearest item.
 */
class CustomPagerSnapHelper : PagerSnapHelper() {

    private var minFlingVelocity = 0

    /** Pixels per second a fling must reach to move to the next or previous page. */
    fun setMinFlingVelocity(velocity: Int) {
        minFlingVelocity = velocity
    }

    override fun onFling(velocityX: Int, velocityY: Int): Boolean {
        if (Math.abs(velocityX) < minFlingVelocity && Math.abs(velocityY) < minFlingVelocity) {
            return false
        }
        return super.onFling(velocityX, velocityY)
    }
}
