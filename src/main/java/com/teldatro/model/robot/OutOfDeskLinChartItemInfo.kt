/*
 * Holds one dated shortage count for an obstacle plane; every field is nullable and defaults to
 * zero or empty.
 */
package com.teldatro.model.robot

data class OutOfDeskLinChartItemInfo(
    var date: String? = "",
    var obstacleId: Int? = 0,
    var obstacleName: String? = "",
    var plane: Int? = 0,
    var planeName: String? = "",
    var shortageCount: Int? = 0
)
