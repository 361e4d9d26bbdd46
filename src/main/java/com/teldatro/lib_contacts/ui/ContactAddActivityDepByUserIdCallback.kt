/*
 * Parses a department-by-user response and reads its isError flag without acting on it; error and
 * failure outcomes go straight to the base callback's handlers.
 */
package com.teldatro.lib_contacts.ui

import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import org.json.JSONObject

internal class ContactAddActivityDepByUserIdCallback: StringHttpRequestCallback() {

    override fun onSuccess(result: String?) {
        super.onSuccess(result)
        val jsonObject = JSONObject(result)
        jsonObject.optBoolean("isError")
    }
    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        super.onSuccessError(resultCode, errorMessage)
    }
    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
    }
}
