/*
 * Describes one plane of an obstacle; every field is mutable, nullable and defaults to false, zero
 * or empty.
 */
package com.teldatro.model.robot

data class ObstaclePlaneInfo(
    var isDetectable: Boolean? = false,
    var layer: Int? = 0,
    var obstacleId: Int? = 0,
    var planeCode: String? = "",
    var planeId: Int? = 0,
    var planeName: String? = "",
    var planeSeq: Int? = 0,
    var robotMapId: Int? = 0,
    var width: Double? = 0.0
)
