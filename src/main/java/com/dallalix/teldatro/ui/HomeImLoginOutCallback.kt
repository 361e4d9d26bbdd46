/*
 * Receives the reply to the instant-messaging logout request; its success, error-result and
 * failure handlers each pass their arguments to the base callback.
 */
package com.dallalix.teldatro.ui

import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.utils.StringUtils

class HomeImLoginOutCallback : StringHttpRequestCallback() {
    override fun onSuccess(string: String?) {
        super.onSuccess(string)
        StringUtils.isBlank(string)
    }

    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        super.onSuccessError(resultCode, errorMessage)
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
    }
}
