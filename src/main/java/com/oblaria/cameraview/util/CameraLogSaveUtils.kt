package com.oblaria.cameraview.util

import android.content.Context
import android.util.Log
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Appends camera events to a daily log file (files/Log/Camera/yyyyMMdd.txt) for later diagnosis.
 */
object CameraLogSaveUtils {

    @JvmStatic
    fun saveLogFile(context: Context, tag: String, content: String) {
        try {
            val dir = File(context.filesDir, "Log/Camera")
            dir.mkdirs()
            val now = Date()
            val file = File(dir, SimpleDateFormat("yyyyMMdd", Locale.US).format(now) + ".txt")
            val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now)
            file.appendText("$time [$tag] $content\n")
        } catch (e: Exception) {
            Log.e("CameraLogSaveUtils", "saveLogFile failed", e)
        }
    }
}
