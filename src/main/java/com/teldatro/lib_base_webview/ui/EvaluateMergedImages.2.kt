package com.teldatro.lib_base_webview.ui

import com.teldatro.utils.GsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun evaluateMergedImages(fragment: BaseWebViewFragment, callBack: String) {
    val binding = fragment.binding
    // If the web view is gone, this returns without closing the dialog.
    val webView = binding?.webProWebview ?: return

    val script = withContext(Dispatchers.IO) {
        "javascript:" + callBack + "({files:" + GsonUtils.toJson(fragment.cameraList) + "})"
    }

    // The dialog closes only once the script's result returns.
    webView.evaluateJavascript(script) { fragment.closeDialog() }
}
