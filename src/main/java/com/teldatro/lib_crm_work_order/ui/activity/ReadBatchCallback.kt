/*
 * An HTTP callback whose three overrides only call the StringHttpRequestCallback versions, so
 * success, server errors and failures get no handling beyond the base class.
 */
package com.teldatro.lib_crm_work_order.ui.activity

import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback

class ReadBatchCallback : StringHttpRequestCallback() {
    override fun onSuccess(data: String?) {
        super.onSuccess(data)
    }

    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        super.onSuccessError(resultCode, errorMessage)
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
    }
}
