/*
 * Obstacle record with an id, a name and a mutable plane list, all nullable.
 */
package com.teldatro.model.robot

data class ObItemInfo (
        var obstacleId : Int? = 0,
        var obstacleName : String? = "",
        var planes : MutableList<Plane>? = mutableListOf()
)
