package com.oblaria.okhttplib.okhttp.platform

/**
 * Status of a platform reply ("stat": {"code":0,"codename":"ok"}); code 0 is success.
 */
class Stat {
    var code: Int = 0
    var codename: String? = null

    override fun toString(): String = "Stat(code=$code, codename=$codename)"
}
