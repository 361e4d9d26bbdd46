/*
 * Adds all-store setting callbacks to the inherited store-wide switch ones: loading the overall
 * setting list, and applying a configuration that answers with a store list.
 */
package com.teldatro.libalarm.iview

import com.teldatro.model.alarm.AlarmDepInfo
import com.teldatro.model.alarm.AlarmDepResult

interface IAlarmSettingView:IAlarmBaseShopView {
    /**
     * 获取整体设置成功
     */
    fun getShopSettingListSuccess(result: AlarmDepResult?)

    /**
     * 获取整体设置失败
     */
    fun getShopSettingListError(errorMsg: String?)

    /**
     * 设置所有门店的内容成功
     */
    fun configAllDeviceSuccess(depList: List<AlarmDepInfo>?)
    /**
     * 设置所有门店的内容失败
     */
    fun configAllDeviceError(errorMsg: String?)
}
