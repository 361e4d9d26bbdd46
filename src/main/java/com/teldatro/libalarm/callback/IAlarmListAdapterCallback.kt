/*
 * Callback through which the adapter reports that a row's check state changed.
 */
package com.teldatro.libalarm.callback

interface IAlarmListAdapterCallback {

    fun onChecked(position: Int, isChecked: Boolean)
}
