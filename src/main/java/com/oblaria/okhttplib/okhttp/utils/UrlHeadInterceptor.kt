/*
 * OkHttp interceptor that rewrites requests whose host does not start with "http". It puts
 * OkHttpManager's urlHead between the scheme and the host and keeps the path and query; other
 * requests pass through unchanged.
 */
package com.oblaria.okhttplib.okhttp.utils

import com.oblaria.okhttplib.okhttp.OkHttpManager
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class UrlHeadInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val oldHttpUrl = request.url
        var url = oldHttpUrl.host
        if (!url.startsWith("http")) {
            url =
                oldHttpUrl.scheme + OkHttpManager.getInstance().urlHead + oldHttpUrl.host + oldHttpUrl.encodedPath + (oldHttpUrl.encodedQuery?.let { "?$it" } ?: "")
            val newRequest = request.newBuilder()
                .url(url)
                .build()
            return chain.proceed(newRequest)
        } else {
            return chain.proceed(request)
        }
    }
}
