package com.oblaria.cameraview.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Current date and time texts of the camera watermark.
 */
object TimeUtil {

    /** Today as "yyyy-MM-dd". */
    @JvmStatic
    fun getYMD(): String = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())

    /** Now as "HH:mm:ss". */
    @JvmStatic
    fun getHHmmss(): String = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date())
}
