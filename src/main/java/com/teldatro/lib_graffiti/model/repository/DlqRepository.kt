/*
 * Fetches DLQ child devices and device status through ApiHelper and uses DlqDataMapper to reduce
 * each response to a list plus two counts. Each request method reports a failure with a null list
 * and zero counts when there is a transport error or a missing or unusable response. Otherwise it
 * passes the mapper's figures straight through.
 */
package com.teldatro.lib_graffiti.model.repository

import com.teldatro.lib_graffiti.model.DlqDataMapper
import com.teldatro.lib_graffiti.model.api.ApiHelper
import com.teldatro.lib_graffiti.model.network.IotKkVo
import com.teldatro.model.DeviceBean

/**
 * DLQ数据仓库
 * 负责DLQ子设备数据获取
 */
class DlqRepository {
    
    private val dataMapper = DlqDataMapper()
    
    /**
     * 获取DLQ子设备列表
     * @param deviceStatusId 设备状态ID
     * @param callback 回调函数 (成功标志, 子设备列表, 在线设备数, 低电量设备数, 错误信息)
     */
    fun getDlqChildList(
        deviceStatusId: Int,
        callback: (success: Boolean, childList: List<IotKkVo>?, onlineNum: Int, lowBatteryNum: Int, error: String?) -> Unit
    ) {
        ApiHelper.getDlqChildList(deviceStatusId) { dlqChildListBean, error ->
            if (error != null) {
                callback(false, null, 0, 0, error)
                return@getDlqChildList
            }

            // isError is compared with true, so a null flag is not treated as an error.
            if (dlqChildListBean == null || dlqChildListBean.isError == true) {
                val errorMsg = dlqChildListBean?.message ?: "获取Dlq子设备列表失败"
                callback(false, null, 0, 0, errorMsg)
                return@getDlqChildList
            }

            // 数据转换和统计计算
            val childList = dataMapper.mapToDlqChildList(dlqChildListBean)
            // The list returned to the caller is the third component from calculateDlqStats, not
            // childList; the counts come from the first two components.
            val (onlineNum, lowBatteryNum, statsList) = dataMapper.calculateDlqStats(childList)
            
            callback(true, statsList, onlineNum, lowBatteryNum, null)
        }
    }
    
    /**
     * 获取设备状态信息
     * @param deviceId 设备ID
     * @param callback 回调函数 (成功标志, 设备列表, 高线设备数, 低线设备数, 错误信息)
     */
    fun getDeviceStatus(
        deviceId: String,
        callback: (success: Boolean, deviceList: List<DeviceBean.Infor>?, highLineNum: Int, lowLineNum: Int, error: String?) -> Unit
    ) {
        ApiHelper.getStatusById(deviceId) { data, error ->
            if (error != null) {
                callback(false, null, 0, 0, error)
                return@getStatusById
            }

            if (data != null) {
                // 数据转换和统计计算
                val (deviceList, highLineNum, lowLineNum) = dataMapper.mapDeviceStatusData(data)
                
                if (deviceList != null) {
                    callback(true, deviceList, highLineNum, lowLineNum, null)
                } else {
                    callback(false, null, 0, 0, "设备状态数据解析失败")
                }
            } else {
                callback(false, null, 0, 0, "获取设备状态失败")
            }
        }
    }
    
    /**
     * 验证DLQ子设备数据有效性
     * @param dlqChildList DLQ子设备列表
     * @return 数据是否有效
     */
    fun validateDlqChildData(dlqChildList: List<IotKkVo>?): Boolean {
        // Callers check data with the mapper's own rule.
        return dataMapper.validateDlqChildData(dlqChildList)
    }
}
