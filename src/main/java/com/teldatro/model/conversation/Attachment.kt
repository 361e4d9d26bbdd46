/*
 * Immutable pair of an integer type code and a nullable url.
 */
package com.teldatro.model.conversation

data class Attachment(
    val type: Int,
    val url: String?
)
