package com.oblaria.cameraview.util

import android.os.Build

/**
 * Devices whose camera needs the screens' special handling.
 */
object SpecialDeviceUtil {

    private val SPECIAL_MODELS = emptySet<String>()

    /** Whether this phone's model is one of the special devices (none are listed). */
    @JvmStatic
    fun isSpecialDevice(): Boolean = Build.MODEL in SPECIAL_MODELS
}
