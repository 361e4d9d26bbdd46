/*
 * Ignores the reply body on success and passes failures unchanged to the base string callback.
 */
package com.teldatro.libworkgroup.activity

import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback

class DoFavorCallback : StringHttpRequestCallback() {
    override fun onSuccess(result: String?) {

    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
    }
}
