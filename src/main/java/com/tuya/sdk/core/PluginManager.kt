package com.tuya.sdk.core

import android.app.Application

/**
 * The IoT SDK's plugin registry; started with the application at SDK set-up.
 */
object PluginManager {

    var application: Application? = null
        private set

    @JvmStatic
    fun init(application: Application) {
        this.application = application
    }
}
