/*
 * Parses the string response of a sign-in photo check and reports through one of two lambdas.
 * onSuccessCallback receives whether a photo is needed. onFailureCallback runs for an isError
 * body, a server error or a transport failure. It extends the okhttp library's
 * StringHttpRequestCallback rather than OnResponseCallback.
 */
package com.teldatro.lib_patrol_shop.presenter

import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.socks.library.KLog
import org.json.JSONObject

/**
 * 检查是否需要签到拍照的请求回调
 * @param onSuccessCallback 成功回调，参数为是否需要拍照
 * @param onFailureCallback 失败回调
 */
internal class CruiseShopPresenterIsNeedSignInPhotoCallback(
        private val onSuccessCallback: (isNeedPhoto: Boolean) -> Unit,
        private val onFailureCallback: () -> Unit
) : StringHttpRequestCallback() {
    override fun onSuccess(result: String?) {
        super.onSuccess(result)
        KLog.i("CruiseShopPresenter", "getShopSignInPhoto~result:" + result)
        val `object` = JSONObject(result)
        if (!`object`.optBoolean("isError")) {
            // Only the exact string "1" means a photo is required; any other value, or a missing
            // data field, yields false.
            if (`object`.optString("data") == "1") {
                // 需要拍照
                onSuccessCallback(true)
            } else {
                onSuccessCallback(false)
            }
        } else {
            onFailureCallback()
        }
    }

    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        super.onSuccessError(resultCode, errorMessage)
        onFailureCallback()
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
        onFailureCallback()
    }
}
