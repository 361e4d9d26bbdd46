/*
 * Forwards a device-restart response map unchanged to the Flutter result as a success reply.
 */
package com.dallalix.teldatro.flutter.handlers

import io.flutter.plugin.common.MethodChannel

/**
 * 处理重启设备成功结果
 */
internal fun IpcDeviceSearchHandler.restartDeviceSuccess(result: MethodChannel.Result, response: Map<String, Any?>) {
    success(result, response)
}
