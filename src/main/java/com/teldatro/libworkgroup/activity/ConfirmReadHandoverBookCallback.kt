/*
 * Receives the read-confirmation reply and ignores the body; failures go to the base callback.
 */
package com.teldatro.libworkgroup.activity

import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback

class ConfirmReadHandoverBookCallback : StringHttpRequestCallback() {
    override fun onSuccess(result: String?) {
    }
}
