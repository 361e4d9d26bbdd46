/*
 * Holds one process-wide list of CommonNoticeEvent objects, created lazily on first access to
 * instance, which callers add to, remove from, clear and read.
 */
package com.teldatro.utils

import com.teldatro.event.CommonNoticeEvent
import kotlin.LazyThreadSafetyMode

class GlobalNotices private constructor() {

    companion object {
        /**
         * 线程安全单例模式
         * 确保多线程环境下也能正确创建唯一实例
         */
        val instance: GlobalNotices by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            GlobalNotices()
        }
    }

    private val notices = mutableListOf<CommonNoticeEvent>()

    fun addNotice(notice: CommonNoticeEvent) {
        notices.add(notice)
    }

    fun removeNotice(notice: CommonNoticeEvent) {
        notices.remove(notice)
    }

    fun clearNotice() {
        notices.clear()
    }

    fun getNoticeList(): List<CommonNoticeEvent> {
        // Returns the backing list itself, so later add or remove calls show through the returned
        // view.
        return notices
    }
}
