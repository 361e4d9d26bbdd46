/*
 * Appends the cached login token, device id and H5 language code to a WebView's existing user
 * agent, then logs the new string with the token masked.
 */
package com.teldatro.utils

import android.webkit.WebView

import com.socks.library.KLog

/**
 *
 * 描述：WebView Utils
 */
object WebViewUtils {

    private const val TAG = "WebViewUtils"

    /**
     * 设置 webview 的 userAgent
     */
    @JvmStatic
    fun setUserAgent(webview: WebView?) {
        var userAgent: String? = webview?.settings?.userAgentString
        //后面拼接 相关参数
        val ticket = LoginUtils.getCachedUserToken()
        val appId = DeviceUtils.getDeviceIdNew()
        // With a null WebView the language and original user agent are both null.
        val language = webview?.let {
            LanguageUtils.getLanguageForH5(LanguageUtils.getSysLanguage(it.context))
        }
        val appUserAgent =
            "$userAgent teldatro/5.51.01/${ticket}/$appId/$language"
        // When webview is null nothing is set and only the log line runs.
        webview?.settings?.setUserAgentString(appUserAgent)
        KLog.i(TAG, "setUserAgent($userAgent teldatro/5.51.01/***/$appId/$language)")
    }
}
