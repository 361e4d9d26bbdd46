package com.teldatro.lib_good_mark.utils

import android.content.Context
import android.graphics.Rect

/**
 * Screen geometry for the goods camera screens.
 */
object DisplayUtils {

    /**
     * The framing rect of the camera screens: the whole screen less the given margins (in dp) on
     * the left, top, right and bottom.
     */
    @JvmStatic
    fun createCenterRect(context: Context, margins: Rect): Rect {
        val metrics = context.resources.displayMetrics
        val density = metrics.density
        return Rect(
            (margins.left * density).toInt(),
            (margins.top * density).toInt(),
            metrics.widthPixels - (margins.right * density).toInt(),
            metrics.heightPixels - (margins.bottom * density).toInt()
        )
    }
}
