package com.teldatro.lib_store_home.helper

import android.webkit.WebSettings
import android.webkit.WebView

/**
 * Settings shared by the store home's embedded chart pages (the store-charts pages): script and DOM
 * storage on for the charts, pages fitted to the row's width, no zoom.
 */
object WebSettingHelper {

    fun set(webView: WebView) {
        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.defaultTextEncodingName = "UTF-8"
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.setSupportZoom(false)
        settings.builtInZoomControls = false
        settings.displayZoomControls = false
        settings.loadsImagesAutomatically = true
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webView.isVerticalScrollBarEnabled = false
        webView.isHorizontalScrollBarEnabled = false
    }
}
