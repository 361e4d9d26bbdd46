/*
 * Holds a read-only position id and sort pair, both defaulting to -200.
 */
package com.teldatro.model.robot

data class PostPoint(
        val positionId: Int? = -200,
        val sort: Int? = -200
)
