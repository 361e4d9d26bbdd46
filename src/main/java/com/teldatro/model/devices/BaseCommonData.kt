/*
 * Generic holder that pairs a scene and error code with an optional typed payload.
 */
package com.teldatro.model.devices

data class BaseCommonData<T>(
    var scene: String?,
    var errorCode: String?,
    var data: T?,
)
