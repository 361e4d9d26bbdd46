package com.oblaria.cameraview.util

import android.util.Log

/**
 * Logcat output of the camera module.
 */
object CameraLogUtil {

    private const val TAG = "CameraView"

    @JvmStatic
    fun d(tag: String?, msg: String?) {
        Log.d(tag ?: TAG, msg ?: "null")
    }

    @JvmStatic
    fun d(msg: String?) {
        Log.d(TAG, msg ?: "null")
    }

    @JvmStatic
    fun e(msg: String?) {
        Log.e(TAG, msg ?: "null")
    }
}
