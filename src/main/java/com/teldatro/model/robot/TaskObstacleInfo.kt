/*
 * Pairs an obstacle id with its name; both are nullable.
 */
package com.teldatro.model.robot

data class TaskObstacleInfo(
    var obstacleId: Int? = 0,
    var obstacleName: String? = "",
)
