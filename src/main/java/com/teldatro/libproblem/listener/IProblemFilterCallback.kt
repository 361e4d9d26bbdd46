/*
 * Reports filter events to a listener: start or end time taps, item taps by id and type, and
 * clearing of conditions by type.
 */
package com.teldatro.libproblem.listener

interface IProblemFilterCallback {
    /**
     * 点击时间
     */
    fun onTimeClick(id: Int, isStartTime: Boolean, time: String?)

    /**
     * 点击其他分类
     */
    fun onItemClick(id: Int, type: Int)

    /**
     * 清除查询条件
     */
    fun onClearInfo(type: Int)
}
