/*
 * Scroll listener that reports the vertical offset on every scroll and tells subclasses which way
 * the list moves.
 */
package com.teldatro.listener

import android.util.Log

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class OnPosListScrollListener(linearLayoutManager: LinearLayoutManager) :
    EndlessRecyclerOnScrollListener(linearLayoutManager) {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        Log.v(
            "OnPosListScrollListener",
            "偏移量y:" + recyclerView.computeVerticalScrollOffset() + ",偏移量x:" + dx
        )
        //递增，上滑，递减，下滑
        getVerticalOffest(recyclerView.computeVerticalScrollOffset())
        // A direction is reported only while the list can still scroll both ways, so edge scrolls
        // at the top or bottom report none; negative dy calls onScrollDown, positive dy
        // onScrollUp, and zero calls neither.
        if (recyclerView.canScrollVertically(-1) && recyclerView.canScrollVertically(1)) {
            if (dy < 0) {
                onScrollDown()
            } else if (dy > 0) {
                onScrollUp()
            }
        }
    }

    abstract fun onScrollUp()
    abstract fun onScrollDown()
    abstract fun getVerticalOffest(verticalOffest: Int)
}
