/*
 * Ends a failed search by clearing isSearching and replying with a regular success payload, not a
 * channel error.
 */
package com.dallalix.teldatro.flutter.handlers

import com.socks.library.KLog

import io.flutter.plugin.common.MethodChannel

/**
 * 处理设备搜索失败结果
 */
internal fun IpcDeviceSearchHandler.startDeviceSearchFailure(e: Exception, timeoutMs: Int, result: MethodChannel.Result) {
    isSearching = false
    KLog.e(TAG, "设备搜索失败", e)
    
    // Flutter sees isSuccess false, an empty device list and the configured timeout as
    // searchDurationMs.
    val errorResult = mapOf(
        "isSuccess" to false,
        "devices" to emptyList<Map<String, Any?>>(),
        "totalCount" to 0,
        "errorMessage" to e.message,
        "searchDurationMs" to timeoutMs
    )
    
    success(result, errorResult)
}
