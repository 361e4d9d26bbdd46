/*
 * Handles the reply to a cloud course URL request by opening a new web view on the stored domain
 * name, titled with the cloud school string. The error and failure paths only delegate to the base
 * callback.
 */
package com.teldatro.lib_base_webview.ui

import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.lib_common.R
import com.teldatro.webview.WebViewIntentUtils
import org.json.JSONObject

class CloudCourseUrlCallback(
    private val domainName: String,
    private val webViewActivity: BaseWebViewActivity<*, *>
) : StringHttpRequestCallback() {

    override fun onSuccess(s: String?) {
        super.onSuccess(s)
        // A null body makes the non-null assertion throw, and a body that is not a JSON object
        // makes JSONObject throw, so no web view opens in either case.
        val jsonObject = JSONObject(s!!)
        val code = jsonObject.optString("code")

        // The page opened is the domainName given at construction; nothing read from the response
        // body is passed in.
        WebViewIntentUtils.startNewWebView(
            81,
            null,
            null,
            domainName,
            webViewActivity.getString(R.string.cloud_school)
        )
    }

    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        super.onSuccessError(resultCode, errorMessage)
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
    }
}
