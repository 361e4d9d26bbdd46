package com.teldatro.lib_utils

import android.content.Context

/** Folders of the app's own files, under its external files folder (else its internal one); each ends with "/". */
object PathConstants {

    /** The app's sandbox folder, without a trailing "/"; "" without a context. */
    @JvmStatic
    fun getSandboxPath(context: Context?): String =
        (context?.getExternalFilesDir(null) ?: context?.filesDir)?.absolutePath ?: ""

    /** Pictures made by the app (watermarks, doodles) before they are used. */
    @JvmStatic
    fun cacheImagePath(context: Context?): String = getSandboxPath(context) + "/cache/image/"

    /** Files waiting to be uploaded. */
    @JvmStatic
    fun uploadPath(context: Context?): String = getSandboxPath(context) + "/upload/"

    /** Short-lived working files. */
    @JvmStatic
    fun tempPath(context: Context?): String = getSandboxPath(context) + "/temp/"
}
