package com.tuya.iotapp.activator.builder

import android.content.Context

/**
 * What a Wi-Fi activation sends to the device: the network's SSID and password, and the region,
 * token and secret of the registration token.
 */
class ActivatorBuilder(
    val context: Context?,
    val ssid: String,
    val password: String,
    val region: String,
    val token: String,
    val secret: String
) {
    /** The pairing token as the device takes it: region + token + secret. */
    fun getActivatorToken(): String = region + token + secret
}
