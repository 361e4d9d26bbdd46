/*
 * Holds a shared string key as a compile-time constant.
 */
package com.teldatro.lib_open_shop.bean

object MainConstants {
    const val IS_PHONE = "isPhone"
}
