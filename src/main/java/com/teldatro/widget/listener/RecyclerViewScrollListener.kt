/*
 * Calls onPullToLoadMore or onPullToRefresh once a RecyclerView has repeatedly come to rest at its
 * bottom or top edge. onScrolled records the last completely visible position, and
 * onScrollStateChanged reads it when scrolling becomes idle. Each edge keeps its own counter, and
 * the callback fires on the third idle at that edge before the counter resets. Subclasses override
 * the two empty callbacks, and any layout manager outside the handled kinds throws.
 */
package com.teldatro.widget.listener

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

open class RecyclerViewScrollListener : RecyclerView.OnScrollListener(), BottomPullListener {
    /**
     * Refreshed on every scroll; it stays 0 until the first onScrolled call.
     */
    private var lastCompletelyVisibleItemPosition: Int = 0
    /**
     * Allocated once with the span count of the first staggered manager seen, then reused.
     */
    private var lastCompletelyVisiblePositions: IntArray? = null

    /**
     * Public and mutable, so code outside this class can read or reset the edge counters.
     */
    var bottomCount = 0
    var topCount = 0

    override fun onPullToLoadMore() {

    }

    override fun onPullToRefresh() {

    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

        super.onScrolled(recyclerView, dx, dy)

        val layoutManager = recyclerView.layoutManager
        when (layoutManager) {
            is StaggeredGridLayoutManager -> {
                // 瀑布流布局
                if (lastCompletelyVisiblePositions == null) {
                    // 把这里参数换成瀑布流的列数即可
                    lastCompletelyVisiblePositions = IntArray(layoutManager.spanCount)
                }
                layoutManager.findLastCompletelyVisibleItemPositions(lastCompletelyVisiblePositions!!)
                lastCompletelyVisibleItemPosition = getMaxPosition(lastCompletelyVisiblePositions!!)
            }
            is GridLayoutManager -> // GridLayoutManager 是 LinearLayoutManager的子类，需放在LinearLayoutManager上面
                lastCompletelyVisibleItemPosition = (layoutManager as GridLayoutManager).findLastCompletelyVisibleItemPosition()
            is LinearLayoutManager -> // 包括垂直布局和水平布局
                lastCompletelyVisibleItemPosition = (layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
            else -> throw RuntimeException("Unsupported LayoutManager.")
        }

    }

    /**
     * Returns the largest entry; it reads positions[0], so the array needs at least one element.
     */
    private fun getMaxPosition(positions: IntArray): Int {
        var maxPos = positions[0]
        for (i in 1 until positions.size) {
            maxPos = if (positions[i] > maxPos) positions[i] else maxPos
        }
        return maxPos
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

        super.onScrollStateChanged(recyclerView, newState)

        val layoutManager = recyclerView.layoutManager as RecyclerView.LayoutManager
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount

        // An empty list never counts as the bottom. With 20 items, the bottom is reached when the
        // last fully visible position is 19.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            //bottom
            if (visibleItemCount > 0 && lastCompletelyVisibleItemPosition >= totalItemCount - 1) {
                // The first two idles at the bottom only raise the count to 1 and then 2; the
                // third fires load-more and resets it. Leaving the edge does not reset the count,
                // so those idles need not be in a row.
                if (bottomCount >= 2) {
                    bottomCount = 0
                    onPullToLoadMore()
                } else {
                    bottomCount++
                }
            }

            //top
            val firstPosition = when (layoutManager) {
                is StaggeredGridLayoutManager ->
                    if (layoutManager.findFirstCompletelyVisibleItemPositions(null).contains(0)) 0 else -1
                is LinearLayoutManager -> layoutManager.findFirstCompletelyVisibleItemPosition()
                else -> throw RuntimeException("Unsupported LayoutManager.")
            }
            // A staggered layout yields 0 only when item 0 is fully visible in some span;
            // otherwise it yields -1. The top counter then counts like the bottom one.
            if (firstPosition == 0) {
                if (topCount >= 2) {
                    topCount = 0
                    onPullToRefresh()
                } else {
                    topCount++
                }
            }
        }
    }
}
