package com.lc.media.components.utils.ex

import android.os.Handler
import android.os.Looper

internal inline fun Handler.switchMainThread(crossinline func: () -> Unit) {
    // Runs func inline on the main thread; otherwise posts it to this Handler.
    Looper.getMainLooper().takeIf { it == Looper.myLooper() }?.apply {
        func()
    } ?: post {
        func()
    }
}

internal object HandlerUtils {
    /**
     * The call form of Handler.switchMainThread used by the listeners and plugins.
     */
    inline fun switchMainThread(handler: Handler, crossinline func: () -> Unit) {
        handler.switchMainThread { func() }
    }
}
