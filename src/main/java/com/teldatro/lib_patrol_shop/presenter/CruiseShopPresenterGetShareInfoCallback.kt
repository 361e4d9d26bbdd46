/*
 * Receives the response of a share-info request: it takes no action on success and leaves both
 * error paths to OnResponseCallback.
 */
package com.teldatro.lib_patrol_shop.presenter

import com.teldatro.api.OnResponseCallback

/**
 * 获取分享信息的请求回调
 */
internal class CruiseShopPresenterGetShareInfoCallback : OnResponseCallback<String>() {
    override fun onSuccess(s: String?) {

    }

    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        super.onSuccessError(resultCode, errorMessage)
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
    }
}
