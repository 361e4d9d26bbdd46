/*
 * Converts an IoT device response into a list of DeviceBean.Infor entries plus total and online
 * counts. getDeviceStats maps each IotDeviceVo through convertToInfor, which fills most fields
 * with fixed defaults and copies the name, online flag, rssi and mac. The device type is
 * translated to a category code by mapDeviceType.
 */
package com.teldatro.lib_graffiti.manager

import com.teldatro.lib_graffiti.model.network.IotDeviceResponse
import com.teldatro.lib_graffiti.model.network.IotDeviceVo
import com.teldatro.model.DeviceBean

class DeviceConverter {
    private fun convertToInfor(iotDevice: IotDeviceVo): DeviceBean.Infor {
        return DeviceBean.Infor().apply {
            id = iotDevice.deviceStatusId ?: 0
            groupId = 0
            assetId = ""
            deviceId = iotDevice.deviceStatusId?.toString() ?: ""
            iconUrl = ""
            category = mapDeviceType(iotDevice.deviceType) ?: ""
            categoryName = iotDevice.deviceName ?: ""
            ip = ""
            model = ""
            name = iotDevice.deviceName ?: ""
            createTime = System.currentTimeMillis()
            timeZone = "GMT+8"
            // True only when online equals 1; any other value, or null, gives false.
            online = iotDevice.online == 1
            niceName = iotDevice.deviceName ?: ""
            warnTime = 0
            deptName = ""
            dealStatus = 0
            dealUserName = ""
            dealTime = 0
            warnKeywords = ""
            lastUploadInfoList = ArrayList()
            rssi = iotDevice.rssi
            mac = iotDevice.mac

            // 特殊处理部分设备类型
            if (iotDevice.deviceType == "MHO-C121" || iotDevice.deviceType == "MOT-U202") {
                // For these two types the ids come from oldId instead of deviceStatusId, replacing
                // the values set above; a null oldId gives 0 and "".
                id = iotDevice.oldId ?: 0
                deviceId = iotDevice.oldId?.toString() ?: ""
            }

            // 处理温度数据
            iotDevice.temperature?.let { temp ->
                lastUploadInfoList?.add(DeviceBean.ListDataInfo().apply {
                    type = 1 // 温度类型
                    value = temp.toString()
                })
            }
        }
    }

    /**
     * Listed type strings map to short codes, for example "MHO-C121" to "wsdcg". Unlisted types
     * pass through unchanged, and null becomes "".
     */
    private fun mapDeviceType(newDeviceType: String?): String? {
        return when (newDeviceType) {
            "tzwg" -> "dlq"
            "MOT-U202" -> "wsdcg"
            "smart_socket" -> "cz"      // 智能插座
            "smoke_detector" -> "ywbj"  // 烟雾
            "MHO-C121" -> "wsdcg"       // 温湿度传感器
            "TC-A1" -> "wfcon"
            else -> newDeviceType ?: ""
        }
    }

    /**
     * 获取设备列表和统计信息
     * @return Triple<List<Infor>, Int, Int> - 第三个参数为在线设备数量
     */
    fun getDeviceStats(response: IotDeviceResponse): Triple<List<DeviceBean.Infor>, Int, Int> {
        val inforList = response.data.map { convertToInfor(it) }
        val total = inforList.size
        // Total always equals the size of response.data, since every element yields one entry.
        val online = inforList.count { it.online == true }
        return Triple(inforList, total, online)
    }
}
