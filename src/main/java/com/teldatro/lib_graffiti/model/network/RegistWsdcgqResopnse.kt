/*
 * Result holder with an error flag defaulting to false, an untyped data payload, a code and a
 * message, all nullable.
 */
package com.teldatro.lib_graffiti.model.network

data class RegistWsdcgqResopnse(
    val isError: Boolean? = false,
    val data: Any? = null,
    val code: String? = null,
    val message: String? = null
)
