/*
 * Lets a presenter deliver a 心法 device list result and a refresh result of the same type on
 * separate callbacks, or an error message.
 */
package com.teldatro.xinfa.iview

import com.teldatro.model.xinfa.XinfaDeviceInfoData
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * description ：心法设备列表及设备
 */
interface IXinfaDeviceListView: MvpView {

    fun getDeviceListSuccess(data: XinfaDeviceInfoData?)

    fun refreshDeviceInfoSuccess(data: XinfaDeviceInfoData?)

    fun error(message: String?)
}
