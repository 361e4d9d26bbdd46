/*
 * Callback that tells a host whether every row is checked and when handling succeeded.
 */
package com.teldatro.libalarm.callback

interface IAlarmListCallback {

    fun onChecked(isChecked: Boolean)

    fun handleAlarmSuccess()

}
