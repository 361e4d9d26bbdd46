/*
 * Loads the child devices of a Dlq device, and the status of a single device, through
 * DlqRepository. Each result is passed to IDlqHomeView as a list with online and total counts.
 * Both methods count a call as successful only when the repository reports success and the list is
 * non-null.
 */
package com.teldatro.lib_graffiti.Presenter

import com.teldatro.lib_graffiti.View.IDlqHomeView
import com.teldatro.lib_graffiti.model.repository.DlqRepository
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * DLQ首页Presenter
 */
class DlqHomePresenter : BaseMvpPresenter<IDlqHomeView>() {
    
    private val dlqRepository = DlqRepository()
    
    override fun initialize() {
    
    }


    
    /**
     * 加载设备数据（Dlq子设备列表）
     * @param deviceStatusId 设备状态ID
     */
    fun loadDeviceData(deviceStatusId: Int) {
        // onlineCount and totalCount are forwarded as the repository computed them. A failure
        // without a message uses a fixed default text.
        dlqRepository.getDlqChildList(deviceStatusId) { success, deviceList, onlineCount, totalCount, errorMessage ->
            if (success && deviceList != null) {
                view?.loadDeviceDataWithStats(deviceList, onlineCount, totalCount)
            } else {
                view?.loadDeviceDataFailed(errorMessage ?: "获取Dlq子设备列表失败")
            }
        }
    }
    
    /**
     * 获取设备状态
     * @param deviceId 设备ID
     */
    fun getStatusById(deviceId: String) {
        // The device id here is a String, unlike the Int id used by loadDeviceData.
        dlqRepository.getDeviceStatus(deviceId) { success, deviceList, onlineCount, totalCount, errorMessage ->
            if (success && deviceList != null) {
                view?.getStatusByIdSuccess(deviceList, onlineCount, totalCount)
            } else {
                view?.getStatusByIdFailed(errorMessage ?: "获取设备状态失败")
            }
        }
    }
    
}
