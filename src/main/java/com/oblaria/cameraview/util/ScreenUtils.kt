package com.oblaria.cameraview.util

import android.content.Context
import kotlin.math.abs

/**
 * Screen sizes and the phone's tilt for the camera screens.
 */
object ScreenUtils {

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun dip2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    /**
     * How the phone is held, from the accelerometer's x and y: 0 upright, 90 turned left,
     * 180 upside down, 270 turned right. Near-flat readings count as upright.
     */
    @JvmStatic
    fun getSensorAngle(x: Float, y: Float): Int {
        return if (abs(x) > abs(y)) {
            when {
                x > 4 -> 270
                x < -4 -> 90
                else -> 0
            }
        } else {
            when {
                y > 7 -> 0
                y < -7 -> 180
                else -> 0
            }
        }
    }
}
