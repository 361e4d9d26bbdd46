/*
 * Callbacks reporting the outcome of deleting or renaming a device and of loading its temperature
 * warning entries; each pairs with a failure callback carrying a message.
 */
package com.teldatro.lib_graffiti.View

import com.teldatro.lib_graffiti.model.bean.TemperTureWarnInforBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IDeviceDetailsView : MvpView {
    fun deleteDeviceSuccess(msg: String)
    fun deleteDeviceFailed(msg: String)

    fun renameDeviceSuccess(msg: String)
    fun renameDeviceFailed(msg: String)

    fun getWarnSuccess(temWarn: List<TemperTureWarnInforBean.TemperTureWarnInfor>)
    fun getWarnFailed(msg: String)
}
