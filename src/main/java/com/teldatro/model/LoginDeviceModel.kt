/*
 * Describes one device and its last login; only locked can be reassigned after construction.
 */
package com.teldatro.model

data class LoginDeviceModel(
    val deviceName: String?,
    val deviceType: String?,
    val lastLoginTime: String,
    val ip: String?,
    val serialNo: String,
    var locked: Boolean?
)
