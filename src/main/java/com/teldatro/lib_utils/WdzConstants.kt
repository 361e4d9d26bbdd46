package com.teldatro.lib_utils

import android.content.Context

/** Shared folders of the media code. */
object WdzConstants {

    /** Where compressed and edited videos are written, ending with "/". */
    @JvmStatic
    fun getVideoCachePath(context: Context?): String = PathConstants.getSandboxPath(context) + "/cache/video/"
}
