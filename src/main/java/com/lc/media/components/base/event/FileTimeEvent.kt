/*
 * Holds a window id plus begin and end times as Long values, with no ordering enforced between
 * them.
 */
package com.lc.media.components.base.event

data class FileTimeEvent(
    val winId: Int,
    /**
     * 回放开始时间
     */
    val begineTime: Long,
    /**
     * 回放结束时间
     */
    val endTime: Long
)
