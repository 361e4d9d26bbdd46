/*
 * Reports the result of a batch check request to the lambda. On success it returns the same
 * beatchChecks list it was built with, not data parsed from the response. On every error path it
 * returns null with a message.
 */
package com.teldatro.lib_patrol_shop.presenter

import com.teldatro.api.OnResponseCallback
import com.teldatro.model.cruise.CruiseBeatchCheckBean
import org.json.JSONObject

/**
 * 批量检查（v1）请求的回调处理
 */
internal class CruiseShopPresenterBatchLiveCheckV1Callback(
        private val callback: (List<CruiseBeatchCheckBean>?, String?) -> Unit,
        private val beatchChecks: List<CruiseBeatchCheckBean>,
        private val presenter: CruiseShopPresenter
) : OnResponseCallback<String>() {
    override fun onSuccess(s: String?) {
        if(!JSONObject(s).optBoolean("isError")){
            callback(beatchChecks, null)
        }else{
            val result = JSONObject(s).optString("message")
            callback(null, result)
        }
    }

    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        super.onSuccessError(resultCode, errorMessage)
        // Only the server-error path also notifies the view, passing an empty string when there is
        // no message.
        presenter.view?.beatchCheckItemError(errorMessage.orEmpty())
        callback(null, errorMessage)
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
        callback(null, msg)
    }
}
