package com.dallalix.teldatro.flutter.handlers

import com.socks.library.KLog

import io.flutter.plugin.common.MethodChannel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 修改IPC设备网络配置
 */
internal suspend fun IpcDeviceSearchHandler.modifyDeviceNetwork(
    currentDevice: Map<String, Any?>,
    desireNetworkInfo: Map<String, Any?>,
    msgId: Int,
    result: MethodChannel.Result
) {
    // Validation errors thrown inside this block are caught below and reach Flutter as a
    // modifyDeviceNetworkFailure reply, not as an exception to the caller.
    try {
        // 参数验证和提取
        val macAddress = currentDevice["macAddress"] as? String
        val currentIpAddress = currentDevice["ipAddress"] as? String
        val desireIpAddress = desireNetworkInfo["ipAddress"] as? String
        val desireSubnetMask = desireNetworkInfo["subnetMask"] as? String
        val desireGateway = desireNetworkInfo["gateway"] as? String
        // A missing or non-Boolean dhcpEnabled counts as false, so dhcpType then defaults to 0.
        val desireDhcpEnabled = desireNetworkInfo["dhcpEnabled"] as? Boolean ?: false
        // 未指定dhcpType时按dhcpEnabled推断: 开启为2, 关闭为0
        val desireDhcpType = desireNetworkInfo["dhcpType"] as? Int
            ?: if (desireDhcpEnabled) {
                2
            } else {
                0
            }
        
        // Empty strings fail like null; after these checks the values are smart-cast to non-null
        // String.
        if (macAddress.isNullOrEmpty() || currentIpAddress.isNullOrEmpty()) {
            throw IllegalArgumentException("当前设备MAC地址和IP地址不能为空")
        }
        
        if (desireIpAddress.isNullOrEmpty()) {
            throw IllegalArgumentException("期望的IP地址不能为空")
        }
        
        KLog.d(TAG, "设备网络配置修改: MAC=$macAddress, 新IP=$desireIpAddress")
        KLog.w(
            TAG,
            "[IPC_NET_TRACE] native NDT modify start currentIp=$currentIpAddress, mac=$macAddress, " +
                "targetIp=$desireIpAddress, subnet=$desireSubnetMask, " +
                "gateway=$desireGateway, " +
                "dhcpEnabled=$desireDhcpEnabled, dhcpType=$desireDhcpType"
        )
        
        // 发送网络配置修改包
        val modifyResult = sendModifyNetworkPacket(
            macAddress = macAddress,
            currentIpAddress = currentIpAddress,
            desireIpAddress = desireIpAddress,
            desireSubnetMask = desireSubnetMask ?: "255.255.255.0",
            desireGateway = desireGateway ?: "0.0.0.0",
            desireDhcpType = desireDhcpType,
            msgId = msgId
        )
        
        // 切换到主线程返回结果
        withContext(Dispatchers.Main) {
            // MethodChannel.Result replies are made on the platform main thread, which is why both
            // branches switch dispatcher.
            modifyDeviceNetworkSuccess(result, modifyResult)
        }
        
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            modifyDeviceNetworkFailure(e, result)
        }
    }
}
