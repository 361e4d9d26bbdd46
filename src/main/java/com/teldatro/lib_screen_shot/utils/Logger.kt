/*
 * Mixin for Android logging under the tag "Screenshot-" plus the implementing class's simple name.
 * Each message lambda runs before the Log call, whatever the log level.
 */
package com.teldatro.lib_screen_shot.utils

import android.util.Log

interface Logger {
    fun tag(): String = javaClass.simpleName

    fun debug(func: () -> String) = Log.d("Screenshot-${tag()}", func.invoke())

    fun info(func: () -> String) = Log.i("Screenshot-${tag()}", func.invoke())

    fun warn(func: () -> String) = Log.w("Screenshot-${tag()}", func.invoke())

    fun error(func: () -> String) = Log.e("Screenshot-${tag()}", func.invoke())
}
