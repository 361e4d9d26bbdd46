/*
 * Reports the outcome of a network-configuration change to Flutter through the handler: success
 * forwards the response map as is, and failure logs the exception and sends MODIFY_NETWORK_ERROR.
 */
package com.dallalix.teldatro.flutter.handlers

import com.socks.library.KLog
import io.flutter.plugin.common.MethodChannel

/**
 * 修改设备网络配置的结果与失败回调 Flutter 的共用函数。
 */
internal fun deliverModifiedNetwork(
    handler: IpcDeviceSearchHandler,
    result: MethodChannel.Result,
    response: Map<String, Any>,
) {
    handler.success(result, response)
}

internal fun reportModifyNetworkError(
    handler: IpcDeviceSearchHandler,
    e: Exception,
    result: MethodChannel.Result,
) {
    KLog.e(handler.TAG, "修改设备网络配置失败", e)
    // If the exception has no message, the text ends in "null".
    handler.error(result, "MODIFY_NETWORK_ERROR", "修改网络配置失败: ${e.message}")
}
