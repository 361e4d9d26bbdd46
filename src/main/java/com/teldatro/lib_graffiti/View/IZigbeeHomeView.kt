/*
 * Delivers child device entries, or a status-based device list with total and online counts; each
 * has an error callback.
 */
package com.teldatro.lib_graffiti.View

import com.teldatro.lib_graffiti.model.network.ZnwgChildDevice
import com.teldatro.model.DeviceBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IZigbeeHomeView : MvpView{
    fun loadDeviceDataSuccess(znwgChildList: List<ZnwgChildDevice>)
    fun loadDeviceDataFailed(errorMsg: String)
    fun getStatusByIdSuccess(deviceList: List<DeviceBean.Infor>, total:Int, onlineNum:Int)
    fun getStatusByIdFailed(errorMsg: String)
}
