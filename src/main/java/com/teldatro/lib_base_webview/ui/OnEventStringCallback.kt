/*
 * String HTTP callback whose success, error and failure overrides only call the parent, so it
 * behaves like its base class.
 */
package com.teldatro.lib_base_webview.ui

import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback

class OnEventStringCallback: StringHttpRequestCallback() {

    override fun onSuccess(response: String?) {
        super.onSuccess(response)
    }

    override fun onSuccessError(code: String?, message: String?) {
        super.onSuccessError(code, message)
    }

    override fun onFailure(errorCode: Int, errorMessage: String?) {
        super.onFailure(errorCode, errorMessage)
    }

}
