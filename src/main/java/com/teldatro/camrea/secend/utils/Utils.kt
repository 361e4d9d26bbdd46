package com.teldatro.camrea.secend.utils

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * Scoped storage (Android 10 on) gives content Uris without a readable path: the content is
 * copied into the app's cache and that file is handed back.
 */
object Utils {

    fun getPath(context: Context, uri: Uri): File {
        if (uri.scheme == "file") {
            return File(uri.path ?: "")
        }
        val name = uri.lastPathSegment?.substringAfterLast('/') ?: System.currentTimeMillis().toString()
        val file = File(context.cacheDir, name)
        context.contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { output -> input.copyTo(output) }
        }
        return file
    }
}
