package com.dallalix.teldatro.module.watercamera.camera

import android.content.Context
import android.graphics.Point

/**
 * Screen size for the camera screens, which size the preview against it.
 */
object DisplayUtil {

    /** The screen's width (x) and height (y) in pixels. */
    @JvmStatic
    fun getScreenMetrics(context: Context): Point {
        val metrics = context.resources.displayMetrics
        return Point(metrics.widthPixels, metrics.heightPixels)
    }
}
