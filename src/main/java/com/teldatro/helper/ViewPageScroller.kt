/*
 * Slows ViewPager page transitions by swapping in this Scroller through reflection and forcing
 * every scroll to last mScrollDuration, 2000 ms unless setScrollDuration changes it.
 */
package com.teldatro.helper

import android.content.Context
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

class ViewPageScroller(val context: Context) : Scroller(context) {
    private var mScrollDuration = 2000 // 滑动时长(毫秒)

    /**
     * 设置滑动时长
     */
    fun setScrollDuration(duration: Int) {
        mScrollDuration = duration
    }

    fun initViewPageScroll(viewPage: ViewPager) {
        try {
            // Replaces the private mScroller field; if the lookup or assignment fails, the pager
            // keeps its own scroller.
            val mScroller = ViewPager::class.java.getDeclaredField("mScroller")
            mScroller.isAccessible = true
            mScroller[viewPage] = this
        } catch (e: Exception) {
            // 反射失败时保留ViewPager默认的Scroller
        }
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        startScroll(startX, startY, dx, dy, mScrollDuration)
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        // The passed duration is ignored in favour of mScrollDuration.
        super.startScroll(startX, startY, dx, dy, mScrollDuration)
    }
}
