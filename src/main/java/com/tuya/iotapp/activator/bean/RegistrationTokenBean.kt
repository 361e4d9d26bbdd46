/*
 * Holds a registration token with its secret, region, expiry and optional extension data.
 */
package com.tuya.iotapp.activator.bean

data class RegistrationTokenBean(
    var expireTime: Long? = 0,
    var region: String = "",
    var token: String = "",
    var secret: String = "",
    var extension: RegistrationTokenExtensionBean? = null
)
