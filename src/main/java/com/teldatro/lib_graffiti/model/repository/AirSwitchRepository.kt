/*
 * Wraps an AirSwitchDataMapper and ApiHelper behind callback-style methods for air-switch readings
 * and switch commands. The two read methods first run the mapper's validation on an IotKkVo, then
 * map or summarise it, and report any exception as a failure instead of throwing. The two control
 * methods send ids and flags to ApiHelper and turn its (result, error) pair into (success,
 * message, error). Every callback gets either data with a null error or null data with an error
 * string.
 */
package com.teldatro.lib_graffiti.model.repository

import com.teldatro.lib_graffiti.model.AirSwitchDataMapper
import com.teldatro.lib_graffiti.model.AirSwitchSummary
import com.teldatro.lib_graffiti.model.api.ApiHelper
import com.teldatro.lib_graffiti.model.bean.AirSwitchElectricBean
import com.teldatro.lib_graffiti.model.network.IotKkVo
import com.teldatro.lib_graffiti.model.network.ToggleSwitchRequest
import com.socks.library.KLog

/**
 * 空气开关数据仓库
 * 提供空气开关数据获取、处理和控制功能
 */
class AirSwitchRepository {
    
    /**
     * The repository's only state is this one mapper, which is shared by validation, list mapping
     * and summary calculation.
     */
    private val dataMapper = AirSwitchDataMapper()
    
    /**
     * 获取空气开关电流列表数据
     * @param iotKkVo 设备状态数据
     * @param callback 回调函数 (成功标志, 电流列表, 错误信息)
     */
    fun getAirSwitchElectricData(
        iotKkVo: IotKkVo?,
        callback: (success: Boolean, data: ArrayList<AirSwitchElectricBean>?, error: String?) -> Unit
    ) {
        // 数据有效性检查
        if (!dataMapper.validateAirSwitchData(iotKkVo)) {
            // Validation runs before mapping, so the mapper only receives data it accepted. Here
            // and in the read method below, the callback is invoked synchronously on the caller's
            // thread.
            callback(false, null, "空气开关数据无效")
            return
        }

        try {
            // 数据转换
            val electricList = dataMapper.mapToAirSwitchElectricList(iotKkVo)
            
            callback(true, electricList, null)
            
        } catch (e: Exception) {
            // A mapping exception is logged and reported as a failure whose text includes the
            // exception message.
            KLog.e("AirSwitchRepository", "转换空气开关电力数据失败", e)
            callback(false, null, "数据转换失败: ${e.message}")
        }
    }
    
    /**
     * 获取空气开关总体数据汇总
     * @param iotKkVo 设备状态数据
     * @param callback 回调函数 (成功标志, 汇总数据, 错误信息)
     */
    fun getAirSwitchSummary(
        iotKkVo: IotKkVo?,
        callback: (success: Boolean, data: AirSwitchSummary?, error: String?) -> Unit
    ) {
        // 数据有效性检查
        if (!dataMapper.validateAirSwitchData(iotKkVo)) {
            callback(false, null, "空气开关数据无效")
            return
        }

        try {
            // 数据计算和汇总
            val summary = dataMapper.calculateAirSwitchSummary(iotKkVo)
            
            callback(true, summary, null)
            
        } catch (e: Exception) {
            KLog.e("AirSwitchRepository", "计算空气开关总体数据失败", e)
            callback(false, null, "数据计算失败: ${e.message}")
        }
    }
    
    /**
     * 空气开关切换操作
     * @param deviceStatusId 设备状态ID
     * @param flag 控制标志
     * @param type 操作类型
     * @param callback 回调函数 (成功标志, 响应消息, 错误信息)
     */
    fun toggleAirSwitch(
        deviceStatusId: Int,
        flag: Int,
        type: Int,
        callback: (success: Boolean, response: String?, error: String?) -> Unit
    ) {
        val request = ToggleSwitchRequest().apply {
            this.deviceStatusId = deviceStatusId
            this.flag = flag
            this.type = type
        }
        
        // A non-null second argument is treated as the error, whatever the response holds.
        // Otherwise the response's message is passed on, or an empty string when the response or
        // its message is null.
        ApiHelper.toggleSwitch(request) { reponse, s ->
            if (s != null) {
                callback(false, null, s)
            } else {
                callback(true, reponse?.message ?: "", null)
            }
        }
    }
    
    /**
     * 设备开关控制
     * @param deviceId 设备ID
     * @param value 开关状态值
     * @param callback 回调函数 (成功标志, 响应消息, 错误信息)
     */
    fun deviceSwitch(
        deviceId: Int,
        value: Boolean,
        callback: (success: Boolean, response: String?, error: String?) -> Unit
    ) {
        // This follows the same convention as toggleAirSwitch: a non-null s1 means failure, and a
        // null s becomes an empty success message.
        ApiHelper.deviceSwitch(deviceId, value) { s, s1 ->
            if (s1 != null) {
                callback(false, null, s1)
            } else {
                callback(true, s ?: "", null)
            }
        }
    }
    
    /**
     * 验证空气开关数据有效性
     * @param iotKkVo 设备状态数据
     * @return 数据是否有效
     */
    fun validateAirSwitchData(iotKkVo: IotKkVo?): Boolean {
        // Callers can test data with the same rule the read methods apply before mapping.
        return dataMapper.validateAirSwitchData(iotKkVo)
    }
}
