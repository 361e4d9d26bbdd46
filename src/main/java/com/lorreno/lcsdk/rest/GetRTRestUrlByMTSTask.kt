/*
 * Wraps one RestApi.instance.getRealPlayAddressByMTS call in a Callable so fetching a live stream
 * address over MTS can run on an executor. Every constructor value is passed through unchanged,
 * and the returned address may be null.
 */
package com.lorreno.lcsdk.rest

import com.lorreno.common.log.LCLogger
import java.util.concurrent.Callable

/**
 * 通过mts协议获取设备实况视频流地址
 *
 */
class GetRTRestUrlByMTSTask : Callable<String?> {

    var deviceSn: String
    var channelId: Int
    var streamMode: Int
    var encryptMode: Int
    var isOPT: Int
    var context: Long
    var skipAuth: String
    var requestId: String

    constructor(
        deviceSn: String, channelId: Int,
        streamMode: Int, encryptMode: Int,
        isOPT: Int, context: Long,
        skipAuth: String, requestId: String
    ) {
        this.deviceSn = deviceSn
        this.channelId = channelId
        this.streamMode = streamMode
        this.encryptMode = encryptMode
        this.isOPT = isOPT
        this.context = context
        this.skipAuth = skipAuth
        this.requestId = requestId
    }

    /**
     * Fields are read only when the task runs, so values changed after construction but before
     * execution are the ones sent.
     */
    override fun call(): String? {
        LCLogger.d(TAG, "GetRTRestUrlByMTSTask")

        return RestApi.instance.getRealPlayAddressByMTS(
            deviceSn, channelId, streamMode, encryptMode,
            isOPT, context, skipAuth, requestId
        )
    }

    companion object {
        private const val TAG = "GetRTRestUrlByMTSTask-----"
    }
}
