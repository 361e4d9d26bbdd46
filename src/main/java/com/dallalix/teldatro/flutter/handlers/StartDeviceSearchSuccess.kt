/*
 * Ends a successful search by clearing isSearching and replying to Flutter with the devices, their
 * count, and the configured timeout as searchDurationMs.
 */
package com.dallalix.teldatro.flutter.handlers

import io.flutter.plugin.common.MethodChannel

/**
 * 处理设备搜索成功结果
 */
internal fun IpcDeviceSearchHandler.startDeviceSearchSuccess(
    devices: List<Map<String, Any?>>,
    timeoutMs: Int,
    result: MethodChannel.Result
) {
    isSearching = false
    
    val searchResult = mapOf(
        "isSuccess" to true,
        "devices" to devices,
        "totalCount" to devices.size,
        "searchDurationMs" to timeoutMs
    )
    
    success(result, searchResult)
}
