/*
 * Immutable data class pairing a count with a name, compared by value.
 */
package com.teldatro.model.pending

data class PendingModuleBean(
    val count: Int,
    val name: String
)
