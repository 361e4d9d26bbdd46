/*
 * Logs a restart exception and answers the Flutter call with error code RESTART_DEVICE_ERROR and
 * the exception message.
 */
package com.dallalix.teldatro.flutter.handlers

import com.socks.library.KLog

import io.flutter.plugin.common.MethodChannel

/**
 * 处理重启设备失败结果
 */
internal fun IpcDeviceSearchHandler.restartDeviceFailure(e: Exception, result: MethodChannel.Result) {
    KLog.e(TAG, "设备重启失败", e)
    error(result, "RESTART_DEVICE_ERROR", "设备重启失败: ${e.message}")
}
