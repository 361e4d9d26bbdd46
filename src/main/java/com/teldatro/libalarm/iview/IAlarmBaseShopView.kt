/*
 * Store-wide counterpart of the single-device callbacks, extended by IAlarmDevicesView and
 * IAlarmSettingView; both outcomes carry isOpen.
 */
package com.teldatro.libalarm.iview

import com.teldatro.model.alarm.AlarmDeviceStatus
import com.teldatro.ui.base.mvp.view.MvpView

interface IAlarmBaseShopView:MvpView {
    /**
     * 开启/关闭门店的所有摄像机布防的返回结果
     */
    fun openOrOffDepSuccess(isOpen: Boolean, dataList: List<AlarmDeviceStatus>?)

    /**
     * 开启/关闭门店的所有摄像机布防失败
     */
    fun openOrOffDepError(isOpen: Boolean, errorMsg: String?)
}
