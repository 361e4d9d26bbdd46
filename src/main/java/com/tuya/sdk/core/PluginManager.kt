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

    private val services = HashMap<Class<*>, Any>()

    /** The implementation registered for [service], or null when none is (callers check). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> service(service: Class<T>): T? = synchronized(services) { services[service] as T? }
}
