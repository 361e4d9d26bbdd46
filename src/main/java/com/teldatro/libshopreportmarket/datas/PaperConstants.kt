/*
 * Holds the web page base address, built on the shared HTTPS base, plus a paper id key and two
 * type codes.
 */
package com.teldatro.libshopreportmarket.datas

import com.teldatro.webview.WebViewIntentUtils

object  PaperConstants
{
    @JvmField
    val BASE_URL = WebViewIntentUtils.getBaseHttpsUrl()+"webview/storemarketing/index.html#"
    const val PAPER_ID = "paperId"
    const val TYPE_READ = 0
    const val TYPE_SHARE = 1
}
