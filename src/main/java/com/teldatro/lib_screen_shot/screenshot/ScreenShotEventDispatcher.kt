package com.teldatro.lib_screen_shot.screenshot

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import java.util.Locale

/** Queries the newest images for ScreenCaptureObserver and tells screenshots from other images. */
object ScreenShotEventDispatcher {

    /** Words that screenshot file paths hold on the common phones. */
    private val KEYWORDS = arrayOf(
        "screenshot", "screen_shot", "screen-shot", "screen shot", "screencapture", "screen_capture",
        "screen-capture", "screen capture", "screencap", "screen_cap", "screen-cap", "screen cap", "截屏"
    )

    private val PROJECTION = arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_TAKEN)

    /** True when [path] names a screenshot (its path holds one of the screenshot words). */
    @JvmStatic
    fun isFilePathLegal(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val lower = path.lowercase(Locale.getDefault())
        return KEYWORDS.any { lower.contains(it) }
    }

    /** The [limit] newest images under [uri], newest first (DATA and DATE_TAKEN columns). */
    @JvmStatic
    fun getContentResolverCursor(uri: Uri, context: Context, limit: Int): Cursor? {
        val resolver = context.contentResolver
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val args = Bundle().apply {
                putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, arrayOf(MediaStore.Images.Media.DATE_ADDED))
                putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, ContentResolver.QUERY_SORT_DIRECTION_DESCENDING)
                putInt(ContentResolver.QUERY_ARG_LIMIT, limit)
            }
            resolver.query(uri, PROJECTION, args, null)
        } else {
            resolver.query(uri, PROJECTION, null, null, "${MediaStore.Images.Media.DATE_ADDED} DESC LIMIT $limit")
        }
    }
}
