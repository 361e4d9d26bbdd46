package com.tuya.iotapp.activator.config

/** Wi-Fi AP (device hotspot) pairing. */
interface IAPActivator {
    fun start()
    fun stop()
}
