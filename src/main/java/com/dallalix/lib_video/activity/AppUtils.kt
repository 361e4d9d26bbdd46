package com.dallalix.lib_video.activity

import com.teldatro.api.data.AppDataAttach

/** The app as the device shows it. */
object AppUtils {

    /** The app's label (its title in the launcher). */
    fun getTitle(): String {
        val context = AppDataAttach.getApplicationContext()
        return context.applicationInfo.loadLabel(context.packageManager).toString()
    }
}
