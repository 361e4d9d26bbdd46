package com.oblaria.okhttplib.utils

object ListUtils {
    @JvmStatic
    fun isEmpty(list: List<*>?): Boolean {
        return list == null || list.isEmpty()
    }
}
