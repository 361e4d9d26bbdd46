/*
 * Read-only response holding an error flag, boolean result, code, message and request id.
 */
package com.teldatro.lib_graffiti.model.network

data class DeleteDeviceResponse(
    val isError: Boolean? = false,
    val data: Boolean? = null,
    val code: String? = null,
    val message: String? = null,
    val requestId: String? = null,
    val _moudle_: String? = null,
)
