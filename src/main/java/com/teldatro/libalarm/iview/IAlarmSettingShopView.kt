/*
 * Callbacks for one store's camera settings: loading every device's arming status and saving a
 * configuration; only the save error carries a resultCode as well as the message.
 */
package com.teldatro.libalarm.iview

import com.teldatro.model.alarm.AlarmDepSettingResult
import com.teldatro.model.alarm.AlarmDeviceStatus
import com.teldatro.ui.base.mvp.view.MvpView

interface IAlarmSettingShopView:MvpView {
    /**
     * 获取门店所有摄像机布防状态的返回结果
     */
    fun getAllDeviceStatusSuccess(result: AlarmDepSettingResult?)

    /**
     * 获取门店所有摄像机布防状态失败
     */
    fun getAllDeviceStatusError(errorMsg: String?)

    /**
     * 保存设备设置的具体内容
     */
    fun setConfigInfoSuccess(list: List<AlarmDeviceStatus>?)

    /**
     * 保存设备设置的具体内容失败
     */
    fun setConfigInfoError(resultCode: String?, errorMsg: String?)
}
