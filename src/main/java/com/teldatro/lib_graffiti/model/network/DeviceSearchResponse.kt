/*
 * Mutable response with a non-null error flag defaulting to false and an optional PersonalDevice.
 */
package com.teldatro.lib_graffiti.model.network

data class DeviceSearchResponse(
    var isError: Boolean = false,
    var data: PersonalDevice? = null,
    var code: String? = null,
    var message: String? = null,
    var requestId: String? = null,
)
