package com.oblaria.cameraview.util

import android.content.Context
import android.graphics.Color

/**
 * The doodle pen colours, in the order of the colour buttons.
 */
object ColorUtils {

    private val PAINT_COLORS = intArrayOf(
        Color.WHITE,
        Color.RED,
        Color.rgb(0xFF, 0x98, 0x00),
        Color.YELLOW,
        Color.GREEN,
        Color.BLUE,
        Color.rgb(0x9C, 0x27, 0xB0)
    )

    /** The colour of button index (wrapping round past the last). */
    @JvmStatic
    fun getPaintColor(context: Context, index: Int): Int = PAINT_COLORS[Math.floorMod(index, PAINT_COLORS.size)]
}
