/*
 * Holds a read-only reply in which isError and data default to false, so an empty instance reads
 * as no error with a false result.
 */
package com.teldatro.lib_graffiti.model.network

data class RegistDlqResponse(
    val isError: Boolean? = false,
    val data: Boolean? = false,
    val code: String? = null,
    val message: String? = null,
    val requestId: String? = null,
    val _module_: String? = null
)
