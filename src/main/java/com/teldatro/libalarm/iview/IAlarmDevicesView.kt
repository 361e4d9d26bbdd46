/*
 * Adds the per-store device alarm list callbacks to the inherited store-wide switch callbacks.
 */
package com.teldatro.libalarm.iview

import com.teldatro.model.alarm.AlarmDepDevice

interface IAlarmDevicesView :IAlarmBaseShopView {

    fun getDevicesAlarmSuccess(dataList: List<AlarmDepDevice>?)

    fun getDevicesAlarmError(errorMsg: String?)
}
