/*
 * Immutable data class pairing a count with a name, compared by value.
 */
package com.teldatro.model.pending

data class PendingStatusCountBean(
    val count: Int,
    val name: String
)
