/*
 * Lists the view callbacks for deletion, sub-device listing and shop device loading, each as a
 * success and failure pair. Deletion and sub-device failures carry an error text, while
 * getShopDevicesError takes no arguments.
 */
package com.teldatro.intelligentcontrol.iview

import com.teldatro.model.intelligent.ShopDeviceModel
import com.teldatro.ui.base.mvp.view.MvpView
import com.tuya.smart.sdk.bean.DeviceBean

interface IGateWayView : MvpView {
    fun deleteSuccess()
    fun deleteFailure(error: String)
    fun getSubDevicesListSuccess(deviceBeanList: List<DeviceBean>)
    fun getSubDevicesListFailure(errorMessage: String)
    fun getShopDevicesSuccess(model: List<ShopDeviceModel>)
    fun getShopDevicesError()
}
