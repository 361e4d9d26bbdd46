/*
 * Mutable holder pairing an optional obstacle id with its plane list.
 */
package com.teldatro.model.robot

data class NewObstacleResultInfo(
        var obstacleId : Int? = null,
        var obstaclePlaneDtos : MutableList<ObstaclePlaneInfo> ? = mutableListOf()
)
