/*
 * Generic response envelope holding an error flag, code, message, request id and a typed payload.
 */
package com.teldatro.model.devices

data class BaseData<T>(
    var isError: Boolean?,
    var data: T?,
    var code: String?,
    var message: String?,
    var requestId: String?,
)
