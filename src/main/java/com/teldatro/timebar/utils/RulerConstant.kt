package com.teldatro.timebar.utils

import android.content.Context
import android.content.res.Configuration

/** Sizes of the time ruler: one ruler item is one minute of the day. */
object RulerConstant {

    /** Ruler items shown across the screen (two hours in portrait, three in landscape). */
    private const val ITEMS_PORTRAIT = 120f
    private const val ITEMS_LANDSCAPE = 180f

    /** Width in pixels of one ruler item (one minute) for the orientation. */
    fun getItemWidth(orientation: Int, context: Context): Float {
        val width = context.resources.displayMetrics.widthPixels.toFloat()
        return if (orientation == Configuration.ORIENTATION_LANDSCAPE) width / ITEMS_LANDSCAPE else width / ITEMS_PORTRAIT
    }
}
