/*
 * Callbacks for loading more at the list bottom and refreshing at the top.
 */
package com.teldatro.widget.listener

interface BottomPullListener {
    /**
     * 上拉刷新
     */
    fun onPullToLoadMore()

    fun onPullToRefresh()
}
