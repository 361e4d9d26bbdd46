/*
 * Turns child-breaker responses and device-status JSON into lists and counts. The output of
 * mapToDlqChildList can go straight into calculateDlqStats. mapDeviceStatusData works alone on a
 * raw JSON string. No state is kept between calls.
 */
package com.teldatro.lib_graffiti.model

import com.alibaba.fastjson.JSON
import com.teldatro.lib_graffiti.model.network.DlqChildListBean
import com.teldatro.lib_graffiti.model.network.IotKkVo
import com.teldatro.model.DeviceBean
import com.socks.library.KLog
import org.json.JSONObject

/**
 * 断路器数据映射器
 * 负责将接口响应数据转换为断路器UI数据模型
 * 处理断路器设备数据的转换和统计计算
 */
class DlqDataMapper {
    
    /**
     * 将接口响应数据转换为断路器设备列表
     * 
     * @param response 接口响应数据，包含断路器设备列表
     * @return 断路器设备列表
     */
    fun mapToDlqChildList(response: DlqChildListBean): List<IotKkVo> {
        // A null data field becomes an empty list, so calculateDlqStats then returns (0, 0, empty
        // list).
        return response.data ?: emptyList()
    }
    
    /**
     * 计算断路器设备的统计数据
     * 包括总数和在线数统计
     * 
     * @param dlqChildList 断路器设备列表
     * @return 包含总数、在线数和设备列表的统计结果
     */
    fun calculateDlqStats(dlqChildList: List<IotKkVo>): Triple<Int, Int, List<IotKkVo>> {
        val total = dlqChildList.size
        // A device counts as online only when online equals exactly 1. With values 1, 0 and 1, the
        // online count is 2 out of a total of 3.
        val onlineCount = dlqChildList.count { it.online == 1 }
        
        KLog.d("DlqDataMapper", "Dlq子设备统计 - 总数: $total, 在线数: $onlineCount")
        
        // The order here is (total, online, list), which differs from mapDeviceStatusData's (list,
        // total, online).
        return Triple(total, onlineCount, dlqChildList)
    }
    
    /**
     * 解析设备状态数据
     * 从接口响应中提取设备列表和统计信息
     * 
     * @param result 接口响应的JSON字符串
     * @return 包含设备列表、总数和在线数的三元组
     */
    fun mapDeviceStatusData(result: String): Triple<List<DeviceBean.Infor>?, Int, Int> {
        return try {
            // The same text is parsed twice: fastjson builds the typed device list, and org.json
            // reads the top-level counts.
            val bean = JSON.parseObject(result, DeviceBean::class.java)
            val jsonObject = JSONObject(result)
            
            // optInt gives 0 when a key is missing or its value is not numeric.
            val total = jsonObject.optInt("total")
            val onlineNum = jsonObject.optInt("onlineNum")
            val deviceList = bean.list
            
            KLog.d("DlqDataMapper", "设备状态数据转换 - 总数: $total, 在线数: $onlineNum, 设备数: ${deviceList?.size}")
            
            Triple(deviceList, total, onlineNum)
        } catch (e: Exception) {
            KLog.e("DlqDataMapper", "设备状态数据转换失败", e)
            // Any parse exception gives a null list and zero counts. A missing "list" with valid
            // JSON can also give a null list, but with the parsed counts.
            Triple(null, 0, 0)
        }
    }
    
    /**
     * 验证断路器设备数据是否存在
     * 
     * @param dlqChildList 待验证的断路器设备列表
     * @return 列表不为空时返回true
     */
    fun validateDlqChildData(dlqChildList: List<IotKkVo>?): Boolean {
        // An empty list still counts as present; only a null reference fails.
        return dlqChildList != null
    }
}
