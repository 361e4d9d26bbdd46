/*
 * Mutable data holder pairing a type name, a device name and an integer icon.
 */
package com.teldatro.intelligentcontrol.entity

data class AddDeviceBean(
        var typeName: String,
        var deviceName: String,
        var deviceIcon: Int
)
