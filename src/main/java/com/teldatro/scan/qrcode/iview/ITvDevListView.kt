/*
 * View callback through which the device-list presenter reports the result of a fetch.
 */
package com.teldatro.scan.qrcode.iview

import com.teldatro.model.ungroup.TvDeviceModel
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * 电视同屏我的设备
 */

interface ITvDevListView : MvpView {
    /**
     * A false result always comes with null devices. A true result may still carry null.
     */
    fun onGetDeviceList(isSuccess: Boolean, devices: List<TvDeviceModel>?)
}
