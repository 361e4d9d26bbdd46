/*
 * Reports free bytes on the device's data partition, read from StatFs on every property access.
 */
package com.teldatro.lib_recognition_recorder.util

import android.os.Environment
import android.os.StatFs

object MemoryUtil {
    val availableMemorySize: Long
        get() {
            val directory = Environment.getDataDirectory()
            val fs = StatFs(directory.path)
            return fs.availableBytes
        }
}
