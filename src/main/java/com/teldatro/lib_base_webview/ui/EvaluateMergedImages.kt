/*
 * Sends the camera list to the page as a files array by calling the JavaScript function named
 * callBack, with one version for the activity and one for the fragment. Gson serialization runs on
 * the IO dispatcher. The script is then evaluated on the calling coroutine's dispatcher, and the
 * dialog closes when the page returns.
 */
package com.teldatro.lib_base_webview.ui

import com.teldatro.utils.GsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun evaluateMergedImages(
    activity: BaseWebViewActivity<*, *>,
    callBack: String
) {
    // With no web view, the function returns early and the dialog stays open.
    val webView = activity.mWebView ?: return

    val javascript = withContext(Dispatchers.IO) {
        val json = GsonUtils.toJson(activity.cameraList)
        "javascript:$callBack({files:$json})"
    }

    webView.evaluateJavascript(javascript) {
        activity.closeDialog()
    }
}

internal suspend fun evaluateMergedImages(fragment: BaseWebViewFragment, callBack: String) {
    val binding = fragment.binding
    val webView = binding?.webProWebview ?: return

    val script = withContext(Dispatchers.IO) {
        "javascript:" + callBack + "({files:" + GsonUtils.toJson(fragment.cameraList) + "})"
    }

    webView.evaluateJavascript(script) { fragment.closeDialog() }
}
