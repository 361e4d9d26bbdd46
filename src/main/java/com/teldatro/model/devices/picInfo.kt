/*
 * Mutable, all-nullable record linking a named URL to a device id and alias.
 */
package com.teldatro.model.devices

data class picInfo(
    var id: Int?,
    var name: String?,
    var url: String?,
    var deviceId: String?,
    var alias: String?
)
