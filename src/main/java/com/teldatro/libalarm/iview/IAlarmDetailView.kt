/*
 * Extends IAlarmView, so handleAlarm results also reach it; getDeviceInfoSuccess passes the
 * caller's isAudio through.
 */
package com.teldatro.libalarm.iview

import com.teldatro.model.ungroup.Device

interface IAlarmDetailView : IAlarmView {
    fun getDeviceInfoSuccess(device: Device?, isAudio:Boolean)

    fun getDeviceInfoError(errorMsg: String?)
}
