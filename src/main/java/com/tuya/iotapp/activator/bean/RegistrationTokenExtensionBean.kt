/*
 * Optional token extension data: a numeric encryption key and a random string.
 */
package com.tuya.iotapp.activator.bean

data class RegistrationTokenExtensionBean(
    var encryptKey: Long? = 0,
    var random: String = ""
)
