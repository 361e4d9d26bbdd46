/*
 * Callback that CustomGestureDetectorView invokes once for each qualifying horizontal swipe.
 */
package com.teldatro.widget.gesture

interface CustomTouchListener {
    /**
     * 快速滑动了
     */
    fun onFling()
}
