package com.teldatro.libwebx5

import android.content.Context
import android.util.AttributeSet
import com.tencent.smtt.sdk.WebView

/**
 * The X5 kernel web view placed in activity_x5web and fragment_file_reader. Callers use the
 * kernel's own members (getX5WebViewExtension, loadUrl, canGoBack, goBack).
 */
class X5WebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs)
