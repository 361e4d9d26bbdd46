/*
 * Forwards breaker and device switch commands and power data queries to AirSwitchRepository. Each
 * repository callback is turned into a success or failure call on IAirSwitchView. Every callback
 * pairs a boolean result with either a payload or an error text. A fixed default message is
 * substituted when the repository supplies no error text.
 */
package com.teldatro.lib_graffiti.Presenter

import com.teldatro.lib_graffiti.View.IAirSwitchView
import com.teldatro.lib_graffiti.model.network.IotKkVo
import com.teldatro.lib_graffiti.model.repository.AirSwitchRepository
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.socks.library.KLog

class AirSwitchPresenter:BaseMvpPresenter<IAirSwitchView>() {
    
    /**
     * A single repository instance serves every call made by this presenter.
     */
    private val airSwitchRepository = AirSwitchRepository()
    
    override fun initialize() {
    }
    
    
    fun toggleSwitch(deviceStatusId: Int?, flag: Int?, type: Int?) {
        // All three arguments must be non-null. Otherwise no command is sent and the view receives
        // no callback, only a debug log line.
        if (deviceStatusId != null && flag != null && type != null) {
            airSwitchRepository.toggleAirSwitch(deviceStatusId, flag, type) { result, message ,errorMsg->
                if (result) {
                    // A null success message is passed to the view as an empty string.
                    view?.deviceSwitchSuccess(message?:"")
                } else {
                    view?.deviceSwitchFailed(errorMsg ?: "空气开关控制失败")
                }
            }
        } else {
            KLog.d(
                "AirSwitchPresenter",
                "toggleSwitch参数无效 : deviceStatusId = $deviceStatusId, flag = $flag, type = $type"
            )
        }
    }
    
    /**
     * 设备开关控制
     */
    fun devicecSwitch(deviceId: Int, value: Boolean) {
        // Results share deviceSwitchSuccess and deviceSwitchFailed with toggleSwitch, so the view
        // cannot tell the two commands apart by callback alone.
        airSwitchRepository.deviceSwitch(deviceId, value) { result, message ,errorMsg->
            if (result) {
                view?.deviceSwitchSuccess(message?:"")
            } else {
                view?.deviceSwitchFailed(errorMsg ?: "设备开关控制失败")
            }
        }
    }
    
    /**
     * 获取空气开关电力数据
     */
    fun getAirSwitchElectricData(iotKkVo: IotKkVo) {
        // Success needs both a true result and non-null data. A true result with null data is
        // reported as a failure carrying the default text.
        airSwitchRepository.getAirSwitchElectricData(iotKkVo) { result, data, errorMsg ->
            if (result && data != null) {
                view?.getAirSwitchElectricDataSuccess(data)
            } else {
                view?.getAirSwitchElectricDataFailed(errorMsg ?: "获取空气开关电力数据失败")
            }
        }
    }
    
    /**
     * 获取空气开关总体数据
     */
    fun getAirSwitchSummary(iotKkVo: IotKkVo) {
        // Follows the same rule as the electric data query: a true result with null data is still
        // reported through the failure callback.
        airSwitchRepository.getAirSwitchSummary(iotKkVo) { result, data, errorMsg ->
            if (result && data != null) {
                view?.getAirSwitchSummarySuccess(data)
            } else {
                view?.getAirSwitchSummaryFailed(errorMsg ?: "获取空气开关总体数据失败")
            }
        }
    }
}
