/*
 * Describes an obstacle by id, name and type, with a list of MapPoint points and a list of valid
 * plane strings; both lists start empty and the type defaults to zero.
 */
package com.teldatro.model.robot

data class InsertObstacle(
        var obstacleId: Int? = null,
        var points: MutableList<MapPoint>? = mutableListOf() ,
        var obstacleName: String? = null,
        var obstacleType: Int? = 0,
        var validPlanes: MutableList<String>? = mutableListOf()
)
