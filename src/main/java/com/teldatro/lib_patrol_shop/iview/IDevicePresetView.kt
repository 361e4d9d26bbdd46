/*
 * Declares device-preset list results: success takes no data, and failure takes a non-null
 * message.
 */
package com.teldatro.lib_patrol_shop.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface IDevicePresetView:MvpView {
    /**
     * 获取设备预置位列表
     */
    fun getDevicePresetListSuccess()
    fun getDevicePresetListError(errorMessage : String)
}
