package com.teldatro.lib_base_webview.ui

import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.lib_common.R
import com.teldatro.webview.WebViewIntentUtils
import org.json.JSONObject

/**
 * Opens the cloud school page at domainName once the request succeeds; the error paths only run
 * the base handling.
 */
internal class CloudCourseUrlCallback(
    private val domainName: String,
    private val fragment: BaseWebViewFragment
) : StringHttpRequestCallback() {

    override fun onSuccess(responseInfo: String) {
        super.onSuccess(responseInfo)
        // A body that is not a JSON object throws here, so no web view is opened.
        val json = JSONObject(responseInfo)
        json.optString("code")
        WebViewIntentUtils.startNewWebView(
            81,
            null,
            null,
            domainName,
            fragment.getString(R.string.cloud_school)
        )
    }

    override fun onSuccessError(resultCode: String, errorMessage: String) {
        super.onSuccessError(resultCode, errorMessage)
    }

    override fun onFailure(errorMessage: Int, responseInfo: String) {
        super.onFailure(errorMessage, responseInfo)
    }
}
