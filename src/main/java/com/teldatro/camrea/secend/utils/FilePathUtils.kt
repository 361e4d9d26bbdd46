package com.teldatro.camrea.secend.utils

import android.content.Context
import android.net.Uri
import com.teldatro.utils.UIUtils

/**
 * Resolves a content or file Uri to a path on the device (the media store's data column, the
 * documents provider's path, or the Uri's own path), as UIUtils does for the rest of the app.
 * Null when the Uri names no file the device can read by path.
 */
object FilePathUtils {

    fun getFilePathByUri(context: Context, uri: Uri): String? {
        return UIUtils.getPath(context, uri)
    }
}
