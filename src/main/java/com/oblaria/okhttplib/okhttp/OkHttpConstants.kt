package com.oblaria.okhttplib.okhttp

/**
 * REQ_TIMEOUT is const and inlined into callers. DEBUG is one mutable global shared by all users.
 */
object OkHttpConstants {
    /**
     * Request timeout
     */
    const val REQ_TIMEOUT = 30000

    /**
     * Whether DEBUG or not
     */
    var DEBUG: Boolean = false

}
