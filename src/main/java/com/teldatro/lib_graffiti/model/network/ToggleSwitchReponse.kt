/*
 * Result holder with an error flag defaulting to false, untyped data, a code and a message.
 */
package com.teldatro.lib_graffiti.model.network

data class ToggleSwitchReponse (
    val isError: Boolean? = false,
    val data: Any? = null,
    val code: String? = null,
    val message: String? = null)
