/*
 * Wraps an optional PtzTourCtrlData payload with error flag, code, message and request-id fields,
 * all defaulting to null or false.
 */
package com.dallalix.teldatro.module.videosetting.model

import java.io.Serializable

data class PtzTourCtrlResponse(
    var costInfo: String? = null, var isError: Boolean = false, var data: PtzTourCtrlData? = null, var code: String? = null,
    var message: String? = null, var requestId: String? = null
) : Serializable
