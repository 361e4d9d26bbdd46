/*
 * Pairs a required integer id with a name that may be null.
 */
package com.teldatro.model.ai.event

data class MarkLabel(
    val id: Int,
    val name: String?
)
