/*
 * Two corner points, left-top and right-bottom, in integer coordinates.
 */
package com.teldatro.model.displaytask

data class Boxe(
    val left_topX:Int,
    val left_topY:Int,
    val right_bottomX:Int,
    val right_bottomY:Int
)
