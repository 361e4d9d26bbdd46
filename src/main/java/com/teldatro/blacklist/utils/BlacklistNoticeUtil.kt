/*
 * A singleton that keeps a floating container of notice views. init must run first, because it
 * creates the container and the shared map that every other method dereferences with !!.
 * addNewView attaches each notice under a unique millisecond key, and its close callback removes
 * the notice and detaches the container once it is empty. The remaining methods clear every notice
 * or only change the container's visibility.
 */
package com.teldatro.blacklist.utils

import android.content.Context
import android.view.View

import com.teldatro.blacklist.widget.notice.ArriveRemindView
import com.teldatro.blacklist.widget.notice.BlackListNoticeView
import com.teldatro.model.membership.BlackListModel

/**
 * description: 消息通知悬浮窗辅助类
 */
class BlacklistNoticeUtil private constructor() {
    var mNoticeView: BlackListNoticeView? = null

    companion object {
        /**
         * 存放view
         */
        private var mViewMap: MutableMap<Long, View>? = null

        @JvmStatic
        var instance: BlacklistNoticeUtil? = null
            get() {
            if (field == null) {
                field = BlacklistNoticeUtil()
            }
            return field
        }
        private set
    }

    fun init(context: Context?) {
        mNoticeView = BlackListNoticeView(context!!)
        // Calling init again replaces the container and empties the map, so notices added before
        // it are no longer tracked.
        mViewMap = HashMap()
    }

    /**
     * 增加告警view
     */
    @Synchronized
    fun addNewView(context: Context?, blackListModel: BlackListModel?) {
        // The method is synchronized on the singleton, so concurrent calls build and register
        // their notices one at a time.
        val alarmRemindView = ArriveRemindView(context!!, mNoticeView, blackListModel)
        alarmRemindView.setListener(object : ArriveRemindView.Listener {
            override fun close(tag: Long?) {
                if (mViewMap!!.containsKey(tag)) {
                    mNoticeView!!.removeView(mViewMap!![tag])
                    mViewMap!!.remove(tag)
                    if (mNoticeView!!.childCount == 0) {
                        mNoticeView!!.removeFromWindow()
                    }
                }
            }
        })

        mNoticeView!!.addView(alarmRemindView.root)

        // Each notice gets a key not already in the map, starting from the current time.
        var tag = System.currentTimeMillis()
        // For example, with the key 5000 already taken, a notice added in millisecond 5000 gets
        // 5001.
        while (mViewMap!!.containsKey(tag)) {
            tag++
        }
        alarmRemindView.setTag(tag)
        mViewMap!![tag] = alarmRemindView.root
        mNoticeView!!.addToWindow()
    }

    private fun removeView(tag: Long) {
        if (mViewMap!!.containsKey(tag)) {
            mNoticeView!!.removeView(mViewMap!![tag])
            if (mNoticeView!!.childCount == 0) {
                mNoticeView!!.removeFromWindow()
            }
        }
    }

    /**
     * 移除所有view
     */
    fun removeAllView() {
        // Clears every notice at once, detaches the container and empties the map; the container
        // itself is kept for later adds.
        mNoticeView!!.removeAllViews()
        mNoticeView!!.removeFromWindow()
        mViewMap!!.clear()
    }

    /**
     * 显示所有view
     */
    fun show() {
        if (mNoticeView != null) {
            // Showing is skipped when there are no notices, while hind always hides; neither one
            // adds the container to or removes it from the window.
            if (mNoticeView!!.childCount != 0) {
                mNoticeView!!.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 隐藏所有view
     */
    fun hind() {
        if (mNoticeView != null) {
            mNoticeView!!.visibility = View.INVISIBLE
        }
    }
}
