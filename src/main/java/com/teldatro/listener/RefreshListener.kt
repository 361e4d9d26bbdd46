/*
 * Refresh callbacks taking a day count, where the leave variant also gets start and end times.
 */
package com.teldatro.listener

interface RefreshListener {
    @Throws(Exception::class)
    fun refreshApplyStatus(dayCount: Int)
    fun refreshLeaveStatusNew(dayCount: Int, startTime: String?, endTime: String?)
}
