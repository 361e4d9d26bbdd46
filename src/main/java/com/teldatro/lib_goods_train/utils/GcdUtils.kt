package com.teldatro.lib_goods_train.utils

/**
 * Greatest common divisor (of the screen's width and height, to pick the preview ratio).
 */
object GcdUtils {

    @JvmStatic
    fun gcd(a: Int, b: Int): Int {
        var x = Math.abs(a)
        var y = Math.abs(b)
        while (y != 0) {
            val t = x % y
            x = y
            y = t
        }
        return x
    }
}
