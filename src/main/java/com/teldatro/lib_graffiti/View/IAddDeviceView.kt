/*
 * Callbacks that deliver a list of connectable device entries, or an error message, to the
 * implementing view.
 */
package com.teldatro.lib_graffiti.View

import com.teldatro.lib_graffiti.model.bean.DeviceConnectBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IAddDeviceView: MvpView {
    fun getDeviceCategorySuccess(deviceList: List<DeviceConnectBean>)
    fun getDeviceCategoryFailed(msg: String)
}
