/*
 * Logs the result of a config update request, tagging each line with the key and value sent.
 * Success and failure only log, and onStart is overridden to do nothing.
 */
package com.teldatro.lib_patrol_shop.activity

import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.socks.library.KLog

/**
 * 更新巡店配置回调
 */
class UpdateCruiseConfigCallback(
    private val key: String,
    private val value: Any?
) : StringHttpRequestCallback() {
    override fun onSuccess(data: String?) {
        KLog.i("CShopChangeActivity", "updateCruiseConfig:key:$key,value:$value ,onSuccess~$data")
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        KLog.i("CShopChangeActivity", "updateCruiseConfig:key:$key,value:$value ,onFailure~code: $errorCode ,msg: $msg")
    }

    override fun onStart() {
    }
}
