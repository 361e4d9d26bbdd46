/*
 * Logs the result of a cruise configuration update, tagging both success and failure lines with
 * the key and value sent so each entry can be matched to its request.
 */
package com.teldatro.lib_patrol_shop.activity

import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.socks.library.KLog

private const val TAG = "CruiseRemoteChangeActivity"

/**
 * 修改巡航配置请求回调
 */
class CruiseConfigCallback internal constructor(private val key: String?, private val value: Any?) : StringHttpRequestCallback() {
    /**
     * No action is needed when the request starts.
     */
    override fun onStart() {

    }

    override fun onSuccess(data: String?) {
        KLog.i(TAG, "updateCruiseConfig:key:$key,value:$value ,onSuccess~$data")
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        KLog.i(TAG, "updateCruiseConfig:key:$key,value:$value ,onFailure~code: $errorCode ,msg: $msg")
    }
}
