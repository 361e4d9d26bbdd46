/*
 * Mirrors a response shape whose fields all default to null; data and requestId accept any type.
 */
package com.teldatro.model.robot

data class CheckRobotCreateMapInfo(
    var _module_: String? = null,
    var code: String? = null,
    var data: Any? = null,
    var isError: Boolean? = null,
    var message: String? = null,
    var requestId: Any? = null
)
