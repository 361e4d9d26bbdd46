package com.teldatro.libformwidget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebViewClient

import com.teldatro.libformwidget.databinding.ViewLogisticsInfoBinding

/**
 * Shows the tracking page of a shipment (the logistics query address built by the caller) in a
 * web view; the close icon dismisses it.
 */
class LogisticsInfoDialog(context: Context, private val url: String) : Dialog(context) {

    private lateinit var binding: ViewLogisticsInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ViewLogisticsInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.ivClose.setOnClickListener { dismiss() }
        binding.webviewPage.settings.javaScriptEnabled = true
        binding.webviewPage.webViewClient = WebViewClient()
        binding.webviewPage.loadUrl(url)
    }
}
