/*
 * Time-period picker callbacks for selected ids and type, cancel, and unselecting the last item.
 */
package com.teldatro.listener

interface TimePeriodCallback {
    fun onTimeSelect(ids: String?, type: Int?)
    fun onCancelSelect()
    fun onUnSelectLastItem()
}
