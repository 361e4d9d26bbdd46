package com.teldatro.edit.utils

import com.teldatro.lib_utils.ListUtils

/** The editor module's list check: the app's ListUtils under the name its callers use. */
object ListUtil {

    /** True for a null or empty list. */
    @JvmStatic
    fun <V> isEmpty(sourceList: List<V?>?): Boolean = ListUtils.isEmpty(sourceList)
}
