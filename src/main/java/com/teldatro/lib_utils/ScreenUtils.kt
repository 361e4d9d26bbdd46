package com.teldatro.lib_utils

import android.content.Context
import android.graphics.Point

/**
 * Screen sizes in pixels, and the side of the square image tiles laid out in columns across it.
 */
object ScreenUtils {

    /** Page margin on each side of an image grid, and the gap between its tiles, in dp. */
    private const val GRID_MARGIN_DP = 16
    private const val GRID_SPACING_DP = 5

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /** Width and height of the screen as a point (x = width, y = height). */
    @JvmStatic
    fun getScreenPoint(context: Context): Point = Point(getScreenWidth(context), getScreenHeight(context))

    @JvmStatic
    fun getStatusHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /** Side of one tile when [column] tiles share the screen width. */
    @JvmStatic
    fun getImageSize(context: Context, column: Int): Int {
        val density = context.resources.displayMetrics.density
        val available = getScreenWidth(context) - 2 * GRID_MARGIN_DP * density -
            (column - 1) * GRID_SPACING_DP * density
        return (available / column).toInt()
    }

    /** As [getImageSize], at most [maxSizeDp] dp. */
    @JvmStatic
    fun getImageSize(context: Context, column: Int, maxSizeDp: Int): Int =
        Math.min(getImageSize(context, column), (maxSizeDp * context.resources.displayMetrics.density).toInt())
}
