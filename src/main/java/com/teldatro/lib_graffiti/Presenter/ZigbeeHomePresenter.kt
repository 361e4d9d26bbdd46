/*
 * Loads the gateway's child device list and reports it to the attached view; if no view is
 * attached, results are dropped.
 */
package com.teldatro.lib_graffiti.Presenter

import com.teldatro.lib_graffiti.model.api.ApiHelper
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.lib_graffiti.View.IZigbeeHomeView

class ZigbeeHomePresenter : BaseMvpPresenter<IZigbeeHomeView>()

{
    override fun initialize() {
    }

    fun loadDeviceData(deviceStatusId: Int, needOlderVersions: Int) {
        ApiHelper.getZnwgChildList(deviceStatusId, needOlderVersions) { znwgRoot, errMsg ->
            errMsg?.let {
                view?.loadDeviceDataFailed(errMsg)
            } ?: let {
                view?.loadDeviceDataSuccess(znwgRoot?.data ?: emptyList())
            }
        }
    }


    //获取每个设备的开关状态和位置
    fun getStatusById(deviceId: String) {
        view?.getStatusByIdSuccess(
            deviceList = emptyList(),
            total = 0,
            onlineNum = 0
        )
    }

}
