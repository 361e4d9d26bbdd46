/*
 * Mutable data class holding one map's area, name, version, url and Obstacle list.
 */
package com.teldatro.model.robot

/**
 * obstacles defaults to an empty list, not null.
 */
data class ShopRobotMapModel(
    var area: Double? = null,
    var createAt: String? = null,
    var id: Int? = null,
    var name: String? = null,
    var obstacles: List<Obstacle>? = arrayListOf(),
    var url: String? = null,
    var version: String? = null,
    var floorArea: String? = null
)
