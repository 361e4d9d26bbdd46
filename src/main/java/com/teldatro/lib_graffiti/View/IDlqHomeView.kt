/*
 * Callbacks delivering child device data, status-based device lists with total and online counts,
 * or error messages; loadDeviceDataWithStats hands over the child list and both counts in one
 * call.
 */
package com.teldatro.lib_graffiti.View

import com.teldatro.lib_graffiti.model.network.IotKkVo
import com.teldatro.model.DeviceBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IDlqHomeView:MvpView{
     fun loadDeviceDataSuccess(dlqChildList: List<IotKkVo>)
     fun loadDeviceDataFailed(errorMsg: String)
     fun getStatusByIdSuccess(deviceList: List<DeviceBean.Infor>, total:Int, onlineNum:Int)
     fun getStatusByIdFailed(errorMsg: String)
     fun loadDeviceDataWithStats(dlqChildList: List<IotKkVo>, total: Int, onlineNum: Int)
}
