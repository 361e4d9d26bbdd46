package com.oblaria.okhttplib.utils

import java.net.URLConnection
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull

object FileUtils {
    /**
     * Media type from the file name's extension; application/octet-stream when it is unknown.
     */
    @JvmStatic
    fun guessMimeType(path: String?): MediaType? {
        var contentType: String? = null
        try {
            contentType = URLConnection.getFileNameMap().getContentTypeFor(path?.replace("#", "") ?: "")
        } catch (e: Exception) {
            contentType = null
        }
        if (contentType == null) {
            contentType = "application/octet-stream"
        }
        return contentType.toMediaTypeOrNull()
    }
}
