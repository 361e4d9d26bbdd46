package com.tuya.iotapp.activator.config

/** Wi-Fi EZ (broadcast) pairing. */
interface IEZActivator {
    fun start()
    fun stop()
}
