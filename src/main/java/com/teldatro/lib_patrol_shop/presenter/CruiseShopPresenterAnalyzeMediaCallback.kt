/*
 * Converts the string response of a media analysis request into a call of the supplied lambda. It
 * passes true with the body's data field on success, and false with a message on the isError,
 * server-error and transport-failure paths. Each of the three response paths ends in that lambda,
 * so the caller learns the outcome whichever path the response takes.
 */
package com.teldatro.lib_patrol_shop.presenter

import com.teldatro.api.OnResponseCallback
import com.socks.library.KLog
import org.json.JSONObject

/**
 * 分析媒体请求的回调处理
 */
internal class CruiseShopPresenterAnalyzeMediaCallback(
        private val callback: (success: Boolean, aiResult: String?, errorMsg: String?) -> Unit
) : OnResponseCallback<String>() {

    override fun onSuccess(s: String?) {
        try {
            // A body that is not a JSON object throws here and is handled in the catch below.
            val json = JSONObject(s)
            // optBoolean yields false when isError is missing, so a body without the flag counts
            // as success.
            if (!json.optBoolean("isError")) {
                val aiResult = json.optString("data")
                KLog.i("CruiseShopPresenter", "analyzeMedia success: $aiResult")
                callback(true, aiResult, null)
            } else {
                val errorMsg = json.optString("message")
                KLog.e("CruiseShopPresenter", "analyzeMedia error: $errorMsg")
                callback(false, null, errorMsg)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback(false, null, e.message)
        }
    }

    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        super.onSuccessError(resultCode, errorMessage)
        KLog.e("CruiseShopPresenter", "analyzeMedia onSuccessError: $errorMessage")
        callback(false, null, errorMessage)
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
        KLog.e("CruiseShopPresenter", "analyzeMedia onFailure: $msg")
        callback(false, null, msg)
    }
}
