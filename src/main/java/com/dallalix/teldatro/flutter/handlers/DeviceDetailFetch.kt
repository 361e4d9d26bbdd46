/*
 * Answers a Flutter request for device details after a one-second suspension, with a fixed sample
 * map in which only macAddress, username and the two timestamps come from the arguments or the
 * clock. Both the success reply and the error reply switch to the main dispatcher before touching
 * the MethodChannel.Result through the handler.
 */
package com.dallalix.teldatro.flutter.handlers

import com.socks.library.KLog
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 模拟获取设备详情（1 秒延迟 + 固定示例数据）。
 *
 * 结果切到主线程后经 [IpcDeviceSearchHandler.success] 回调 Flutter；
 * 失败时同样在主线程记录日志并返回 DEVICE_DETAIL_ERROR。
 */
internal suspend fun fetchDeviceDetail(
    handler: IpcDeviceSearchHandler,
    macAddress: String,
    username: String,
    result: MethodChannel.Result,
) {
    try {
        // delay is cancellable, and the CancellationException it throws is an Exception, so
        // cancellation here also goes to the catch block.
        delay(1000)

        // lastSeen and lastUpdateTime each read the clock separately, so they can differ by a
        // millisecond.
        val deviceDetail = mapOf(
            "macAddress" to macAddress,
            "ipAddress" to "192.168.1.100",
            "deviceName" to "IPC Camera 001",
            "deviceType" to "IPC摄像头",
            "serialNumber" to "SN123456789",
            "softwareVersion" to "V1.0.0",
            "deviceTypeId" to 2,
            "runTime" to 86400000,
            "isDhcpEnabled" to true,
            "lastSeen" to System.currentTimeMillis(),
            "isOnline" to true,
            "lastUpdateTime" to System.currentTimeMillis(),
            "networkInfo" to mapOf(
                "ipAddress" to "192.168.1.100",
                "subnetMask" to "255.255.255.0",
                "gateway" to "192.168.1.1",
                "dhcpEnabled" to true,
                "dhcpType" to 2
            ),
            "capabilities" to mapOf(
                "supportsCustomRtsp" to true,
                "rawCapabilities" to listOf(0x01000002)
            ),
            "rtspUrls" to listOf(
                "rtsp://192.168.1.100/live/main",
                "rtsp://192.168.1.100/live/sub"
            ),
            "systemInfo" to mapOf(
                "authenticated" to true,
                "username" to username
            )
        )

        // Flutter expects MethodChannel.Result to be answered on the platform main thread, so the
        // reply hops there from whatever dispatcher ran the delay.
        withContext(Dispatchers.Main) {
            handler.success(result, deviceDetail)
        }
    } catch (e: Exception) {
        // NonCancellable lets this block still run when the failure was a cancellation; without
        // it, withContext on a cancelled job would throw at once and Flutter would never get a
        // reply.
        withContext(NonCancellable + Dispatchers.Main) {
            KLog.e(handler.TAG, "获取设备详情失败", e)
            handler.error(result, "DEVICE_DETAIL_ERROR", "获取设备详情失败: ${e.message}")
        }
    }
}
