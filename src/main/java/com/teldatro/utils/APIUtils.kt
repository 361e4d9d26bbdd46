package com.teldatro.utils

import android.os.Build

/**
 * Checks of the Android version the app runs on.
 */
object APIUtils {

    /** Android 2.2 (Froyo) or newer. */
    @JvmStatic
    fun hasFroyo(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO
}
