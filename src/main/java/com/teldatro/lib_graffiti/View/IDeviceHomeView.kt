/*
 * Callbacks for the device home screen: root account credentials, an asset id looked up by
 * department id that may be null, a device list with total and online counts, and a device login
 * result.
 */
package com.teldatro.lib_graffiti.View

import com.teldatro.model.DeviceBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IDeviceHomeView : MvpView {
    fun getRootAccountSuccess(rootUserName: String, rootPassword: String)
    fun getRootAccountFailed(msg: String)

    fun getAssertIdByDeptIdSuccess(assertId: String?)
    fun getAssertIdByDeptIdFailed(msg: String)

    fun getDeviceListSuccess(deviceList: List<DeviceBean.Infor>, total: Int, onlineNum: Int)
    fun getDeviceListFailed(msg: String)

    fun deviceLoginSuccess(state: Boolean)
    fun deviceLoginFailed(msg: String)

    /**
     * Separate from getDeviceListSuccess, this accepts a nullable list along with the same total
     * and online counts.
     */
    fun updateFinalDeviceList(deviceList: List<DeviceBean.Infor>?, total: Int, onlineNum: Int)
}
