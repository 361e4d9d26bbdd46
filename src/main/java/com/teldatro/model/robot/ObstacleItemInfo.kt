/*
 * Obstacle with an id, a name, a needCheck value and a mutable list of ObstacleItemCheckInfo
 * entries.
 */
package com.teldatro.model.robot

data class ObstacleItemInfo(
        var needCheck : Int? = 0,
        var obstacleCheckItems : MutableList<ObstacleItemCheckInfo>? = mutableListOf(),
        var obstacleId: Int? = 0,
        var obstacleName: String? = ""
)
