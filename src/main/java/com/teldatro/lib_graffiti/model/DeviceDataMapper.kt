/*
 * Builds device lists from IotDeviceResponse through a DeviceConverter, which returns the list
 * together with its total and online counts. Gateway children go through two steps.
 * mapGatewayChildDevices converts a gateway's response and keeps only the converted devices that
 * some response entry names by oldId, writing that entry's deviceStatusId into their deviceId.
 * mergeGatewayChildDevices then puts children into a copy of the main list, each replacing the
 * first "wsdcg" entry with the same mac, and sets the child's deviceId to its id as text. Both
 * methods mutate the DeviceBean.Infor objects they work on rather than copies of them.
 */
package com.teldatro.lib_graffiti.model

import com.teldatro.lib_graffiti.manager.DeviceConverter
import com.teldatro.lib_graffiti.model.network.IotDeviceResponse
import com.teldatro.model.DeviceBean
import com.socks.library.KLog

/**
 * 设备数据映射器
 * 负责将接口响应数据转换为UI数据模型
 * 处理设备状态数据的转换和过滤逻辑
 */
class DeviceDataMapper {
    
    /**
     * One converter exists per mapper, and mapGatewayChildDevices reaches it through
     * mapToDeviceList.
     */
    private val deviceConverter = DeviceConverter()
    
    /**
     * 将接口响应数据转换为设备列表
     * 使用DeviceConverter进行数据转换
     * 
     * @param response 接口响应数据，包含设备列表和统计信息
     * @return 包含设备列表、总数和在线数的Triple
     */
    fun mapToDeviceList(response: IotDeviceResponse): Triple<List<DeviceBean.Infor>, Int, Int> {
        // 使用DeviceConverter进行数据转换
        return deviceConverter.getDeviceStats(response)
    }
    
    /**
     * 替换空开设备
     * 按mac找到对应的空开并用子设备替换，id取子设备的oldId
     * 
     * @param originalList 原始设备列表
     * @param childDevices 子设备列表
     * @return 替换空开后的设备列表
     */
    fun mergeGatewayChildDevices(
        originalList: List<DeviceBean.Infor>,
        childDevices: List<DeviceBean.Infor>
    ): List<DeviceBean.Infor> {
        KLog.d("DeviceDataMapper", "开始替换空开设备，原列表:${originalList.size}，子设备:${childDevices.size}")
        // 调试：输出原列表内容
        originalList.forEachIndexed { index, device ->
            KLog.d("DeviceDataMapper", "原设备[$index]: id=${device.id}, deviceId=${device.deviceId}, category=${device.category}, mac=${device.mac}")
        }

        
        // The copy keeps originalList unchanged in structure. Replacement never inserts or
        // removes, so the final size always equals the original size.
        val resultList = originalList.toMutableList()
        var replaceCount = 0
        
        // A child's deviceId must be null or integer text, because the toInt call throws otherwise
        // and the whole merge aborts. The converted value is only logged.
        childDevices.forEach { childDevice ->
            // 从子设备中提取设备信息
            val deviceStatusId = childDevice.deviceId?.toInt()
            val oldId = childDevice.id
            val mac = childDevice.mac
            
            KLog.d("DeviceDataMapper", "处理子设备: ${childDevice.mac}, deviceStatusId=$deviceStatusId, oldId=$oldId")
            
            // Children with no id, or with a null or empty mac, are skipped and logged as errors.
            // Nothing is replaced for them.
            if (oldId != null && !mac.isNullOrEmpty()) {
                // 在原列表中查找匹配的空开
                val existingDeviceIndex = resultList.indexOfFirst { device ->
                    device.category == "wsdcg" && device.mac == mac
                }
                 
                // indexOfFirst returns only the first "wsdcg" entry whose mac matches. A result of
                // -1 leaves the list as it is.
                if (existingDeviceIndex != -1) {
                    val existingDevice = resultList[existingDeviceIndex]
                    KLog.d("DeviceDataMapper", "找到需要替换的空开设备: ${existingDevice.mac}(原id:${existingDevice.id})")
                    
                    // 替换设备信息：使用oldId作为id
                    childDevice.id = oldId
                    // oldId was read from this child's id, so the id keeps its value. deviceId
                    // becomes that id as text (id 42 gives "42") and replaces any deviceStatusId
                    // set earlier.
                    childDevice.deviceId = oldId.toString() // 更新deviceId
                    
                    resultList[existingDeviceIndex] = childDevice
                    replaceCount++
                    KLog.d("DeviceDataMapper", "成功替换空开设备: ${childDevice.mac}(原id:${existingDevice.id} -> 新id:$oldId)")
                } else {
                    KLog.d("DeviceDataMapper", "未找到匹配的空开设备: mac=$mac")
                }
            } else {
                KLog.e("DeviceDataMapper", "子设备数据不完整: oldId=$oldId, mac=$mac")
            }
        }
        // replaceCount is at most the number of children.
        KLog.d("DeviceDataMapper", "设备替换完成，原列表:${originalList.size}，子设备:${childDevices.size}，替换数量:$replaceCount，最终列表:${resultList.size}")
        return resultList
    }
    
    /**
     * 解析网关子设备列表接口响应数据
     * 用old_id对应原设备，并把deviceStatusId写入其deviceId
     * @param response 网关子设备接口响应
     * @param gatewayMac 网关MAC地址
     * @return 转换后的子设备列表
     */
    fun mapGatewayChildDevices(response: IotDeviceResponse, gatewayMac: String): List<DeviceBean.Infor> {
        // 使用DeviceConverter进行转换
        val (childDevices, _, _) = mapToDeviceList(response)
        // The converter's total and online counts are discarded; only the list is used.
        KLog.d("DeviceDataMapper", "网关${gatewayMac}转换后的子设备数量: ${childDevices.size}")
        // This walks the raw response entries, not the converted list. It pairs each entry with
        // the first converted device whose id equals the entry's oldId.
        val deviceList = response.data
            .mapNotNull { ioDevice ->
                val oldId = ioDevice.oldId
                
                // 找到对应的旧设备ID（原设备）
                val originalDevice = childDevices.find { it.id == oldId }

                // An entry is dropped when its oldId is null or no converted device has that id,
                // so the result can be shorter than response.data.
                if (originalDevice != null && oldId != null) {
                    // 更新设备ID为新的deviceStatusId（key）
                    originalDevice.deviceId = ioDevice.deviceStatusId.toString()
                    KLog.d("DeviceDataMapper", "处理子设备: deviceStatusId=${ioDevice.deviceStatusId}, oldId=$oldId, mac=${originalDevice.mac}")
                    originalDevice
                } else {
                    KLog.e("DeviceDataMapper", "子设备数据不完整: deviceStatusId=${ioDevice.deviceStatusId}, oldId=$oldId")
                    null
                }
            }
        KLog.d("DeviceDataMapper", "网关${gatewayMac}的子设备数量: ${deviceList.size}")
        // gatewayMac is used only in the log lines.
        return deviceList

    }

    
}
