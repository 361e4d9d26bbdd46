/*
 * Box given by its left-top and right-bottom corner coordinates as Floats.
 */
package com.teldatro.model.display

data class ExhibitBbox(
        val left_topX: Float,
        val left_topY: Float,
        val right_bottomX: Float,
        val right_bottomY: Float
)
