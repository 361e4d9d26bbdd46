package com.oblaria.okhttplib.okhttp.utils

import com.oblaria.okhttplib.okhttp.Part
import java.net.URLEncoder

object OkHttpUtils {
    /**
     * The url with the form params appended as a query (after "?", or "&" when it already has
     * one). Parts without a key are skipped; values are URL-encoded when urlEncoder is set.
     */
    @JvmStatic
    fun getFullUrl(url: String?, params: List<Part>?, urlEncoder: Boolean): String {
        val sb = StringBuilder(url ?: "")
        if (params != null && params.isNotEmpty()) {
            val query = StringBuilder()
            for (part in params) {
                val key = part.key
                if (key.isNullOrEmpty()) {
                    continue
                }
                var value = part.value ?: ""
                if (urlEncoder) {
                    value = URLEncoder.encode(value, "UTF-8")
                }
                if (query.isNotEmpty()) {
                    query.append("&")
                }
                query.append(key).append("=").append(value)
            }
            if (query.isNotEmpty()) {
                sb.append(if (sb.indexOf("?") >= 0) "&" else "?").append(query)
            }
        }
        return sb.toString()
    }
}
