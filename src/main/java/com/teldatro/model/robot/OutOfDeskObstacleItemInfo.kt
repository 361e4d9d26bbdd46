/*
 * Pairs an obstacle id with its name; both fields are nullable.
 */
package com.teldatro.model.robot

data class OutOfDeskObstacleItemInfo(
    var obstacleId: Int? = 0,
    var obstacleName: String? = ""
)
