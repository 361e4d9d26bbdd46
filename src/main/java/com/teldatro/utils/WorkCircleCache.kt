/*
 * Holds one shared copy of work-circle list state (loaded posts, scroll position, whose posts were
 * opened, and search type, keyword and page) so a screen can restore it after navigating away.
 */
package com.teldatro.utils

import com.teldatro.model.handover.HandoverBookBo

import java.util.ArrayList

class WorkCircleCache private constructor() {

    //缓存的帖子数据
    var handoverBookBos: MutableList<HandoverBookBo>? = ArrayList()

    //刷新布局-当前item的pos
    var currentItemPos = 0

    //刷新布局-RecycleView的垂直方向的偏移
    var recycleViewVerticalOffset = 0

    //跳转的，是看谁的，@我的，还是我自己的帖子
    var isAtMe = false
    var isMe = false

    //跳转到搜索页时，保存的搜索类型及关键词
    var searchType = 0
    var searchContent = ""

    //跳转到搜索页时，保存的page
    var page = 0


    /**
     * 清空所有数据
     */
    fun clearDate() {
        // Resets only the list and scroll position; the mode flags and search fields keep their
        // values.
        handoverBookBos?.clear()
        currentItemPos = 0
        recycleViewVerticalOffset = 0
    }

    companion object {
        @JvmStatic
        fun getInstance(): WorkCircleCache {
                // Locking on every call ensures only one instance is ever created.
                synchronized(WorkCircleCache::class.java) {
                    if (workCircleCache == null) {
                        workCircleCache = WorkCircleCache()
                    }
                }

                return workCircleCache!!
            }

        @Volatile
        private var workCircleCache: WorkCircleCache? = null
    }
}
