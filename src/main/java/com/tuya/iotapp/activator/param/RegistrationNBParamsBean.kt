/*
 * Holds registration parameters as mutable fields, each defaulting to an empty string.
 */
package com.tuya.iotapp.activator.param

data class RegistrationNBParamsBean(
    var qrcode: String = "",
    var asset_id: String = "",
    var time_zone_id: String = ""
)
