/*
 * View callbacks for switching one device on or off; both outcomes carry isOpen, and the success
 * data may be null.
 */
package com.teldatro.libalarm.iview

import com.teldatro.model.alarm.AlarmDeviceResult
import com.teldatro.ui.base.mvp.view.MvpView

interface IAlarmBaseDeviceView:MvpView {
    /**
     * 开关单个设备成功
     */
    fun openOrOffOneDeviceSuccess(isOpen: Boolean, data: AlarmDeviceResult?)

    /**
     * 开关单个设备失败
     */
    fun openOrOffOneDeviceError(isOpen:Boolean, errorMsg: String?)
}
