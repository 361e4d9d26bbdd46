/*
 * Clickable text span that opens a fixed government page in a new in-app web view and draws its
 * text without the default underline.
 */
package com.teldatro.lib_contacts.ui

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.teldatro.webview.WebViewIntentUtils

class WebLinkSpan : ClickableSpan() {

    override fun onClick(widget: View) {
        WebViewIntentUtils.startNewWebView(0, "", "", "https://www.gov.cn/gongbao/content/2018/content_5254324.htm")
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
