/*
 * Holds a named path point with its position id, sort order and x, y, z coordinates.
 */
package com.teldatro.model.robot

data class PathPointInfo(
        var name: String? = "",
        var positionId: Int? = 0,
        var sort: Int? = 0,
        var x: Float? = 0f,
        var y: Float? = 0f,
        var z: Float? = 0f
)
