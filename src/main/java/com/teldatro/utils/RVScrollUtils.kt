/*
 * Scrolls a RecyclerView so that a given adapter position ends up at the top. Each method first
 * reads the visible range from the LinearLayoutManager and then picks a strategy from it. The
 * smooth variant registers a listener that corrects the final offset once the target has come into
 * view.
 */
package com.teldatro.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

object RVScrollUtils {
    //recyclerview 滚动到指定位置
    fun rvSmoothScrollToPosition(recyclerView: RecyclerView, layoutManager: LinearLayoutManager, position: Int) {
        var smoothScrolling = true
        //可见第一条
        val firstItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastItemPosition = layoutManager.findLastVisibleItemPosition()
        // Inclusive bounds: the first and last visible items are scrolled to directly.
        if (position >= firstItemPosition && position <= lastItemPosition) { //可见
            // The item view's top is its distance from the list top, so scrolling by it aligns the
            // item at the top; 0 is used if no view is found.
            val smoothScrollY = layoutManager.findViewByPosition(position)?.top ?: 0
            recyclerView.smoothScrollBy(0, smoothScrollY)
        } else { //不可见
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // smoothScrolling is captured by the listener, so only the first state change
                    // is handled in any state; later ones act only on idle. Once the target is
                    // visible, it is pinned to the top and the listener removes itself.
                    if (smoothScrolling || newState == RecyclerView.SCROLL_STATE_IDLE){
                        val firstPosition = layoutManager.findFirstVisibleItemPosition()
                        if (position <= layoutManager.findLastVisibleItemPosition() && firstPosition <= position){
                            val smoothScrollY = layoutManager.findViewByPosition(position)?.top ?: 0
                            recyclerView.scrollBy(0, smoothScrollY)
                            recyclerView.removeOnScrollListener(this)
                        }
                        smoothScrolling = false
                    }
                }

            })
            recyclerView.smoothScrollToPosition(position)
        }
    }

    fun rvScrollToPosition(rv:RecyclerView, layoutManager: LinearLayoutManager, position: Int){
        //可见第一条
        val firstItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastItemPosition = layoutManager.findLastVisibleItemPosition()
        //不可见
        if (position <= firstItemPosition) {
            rv.scrollToPosition(position)
        } else if (position <= lastItemPosition) { //可见
            val smoothScrollY = layoutManager.findViewByPosition(position)?.top ?: 0
            rv.scrollBy(0, smoothScrollY)
        } else {
            layoutManager.scrollToPositionWithOffset(position, 0);

        }
    }
}
