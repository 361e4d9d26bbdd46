/*
 * Groups four required mutable parameters; extension is typed Any, so it accepts any value.
 */
package com.tuya.iotapp.activator.param

data class RegistrationTokenParamsBean(
    var asset_id: String,
    var pairing_type: String,
    var time_zone_id: String,
    var extension: Any
)
