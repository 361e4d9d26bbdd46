package com.teldatro.utils

import android.content.Context
import com.danikula.videocache.HttpProxyCacheServer

/**
 * One video cache proxy for the whole app, created on first use with the application context.
 */
object HttpProxyCacheUtil {

    private var proxy: HttpProxyCacheServer? = null

    @JvmStatic
    @Synchronized
    fun getProxy(context: Context): HttpProxyCacheServer {
        return proxy ?: HttpProxyCacheServer(context.applicationContext).also { proxy = it }
    }
}
