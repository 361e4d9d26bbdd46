/*
 * Carries a device id and a restore value, both nullable and mutable.
 */
package com.teldatro.lib_graffiti.model.network

data class DeleteDeviceRequest(
    var deviceinfoId: Int? = null,
    var restore: Int? = null,
)
