/*
 * Reports the outcome of a device-version request to Flutter through the handler: success passes
 * the response map unchanged, and failure logs the exception and sends DEVICE_VERSION_ERROR.
 */
package com.dallalix.teldatro.flutter.handlers

import com.socks.library.KLog
import io.flutter.plugin.common.MethodChannel

/**
 * 获取设备版本信息的结果与失败回调 Flutter 的共用函数。
 */
internal fun deliverDeviceVersion(
    handler: IpcDeviceSearchHandler,
    result: MethodChannel.Result,
    response: Map<String, Any>,
) {
    handler.success(result, response)
}

internal fun reportDeviceVersionError(
    handler: IpcDeviceSearchHandler,
    e: Exception,
    result: MethodChannel.Result,
) {
    KLog.e(handler.TAG, "获取设备版本失败", e)
    // If the exception has no message, the text ends in "null".
    handler.error(result, "DEVICE_VERSION_ERROR", "获取设备版本失败: ${e.message}")
}
