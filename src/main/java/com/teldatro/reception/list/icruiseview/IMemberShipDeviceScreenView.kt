package com.teldatro.reception.list.icruiseview

import com.teldatro.model.ungroup.FavorShop
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * error and fail are two separate message callbacks beside the device list success.
 */
interface IMemberShipDeviceScreenView : MvpView {
    /**
     * 获取设备信息
     *
     * @param data
     */
    fun getDepWithDevice(data: List<FavorShop>)

    /**
     * error
     *
     * @param error
     */
    fun error(error: String)

    /**
     * 失败原因
     *
     * @param fail
     */
    fun fail(fail: String)
}
