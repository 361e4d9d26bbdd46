/*
 * Handles the logout response by passing each outcome (success, success with error, and failure)
 * to the matching StringHttpRequestCallback handler.
 */
package com.dallalix.teldatro.ui

import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.utils.StringUtils

internal class HomeOldActivityLoginOutCallback : StringHttpRequestCallback() {
    override fun onSuccess(s: String?) {
        super.onSuccess(s)
        StringUtils.isBlank(s)
    }

    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        super.onSuccessError(resultCode, errorMessage)
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
    }
}
