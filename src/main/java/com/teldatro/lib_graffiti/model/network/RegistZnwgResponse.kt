/*
 * Result holder with an error flag, boolean data, a code, a message, a request id and a module
 * name; isError and data default to false and the rest to null.
 */
package com.teldatro.lib_graffiti.model.network

data class RegistZnwgResponse(
    val isError: Boolean? = false,
    val data: Boolean? = false,
    val code: String? = null,
    val message: String? = null,
    val requestId: String? = null,
    val _module_ : String? = null
)
