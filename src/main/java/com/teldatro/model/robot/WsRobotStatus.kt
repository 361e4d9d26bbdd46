/*
 * Mutable robot status snapshot in which every field except battery, which defaults to an empty
 * list, starts as null.
 */
package com.teldatro.model.robot

data class WsRobotStatus(
    var depId: Int? = null,
    var mac: String? = null,
    var robotId: Int? = null,
    var robotStatus: Int? = null,
    var event: String? = null,
    var battery: MutableList<BatteryInfo> ? = arrayListOf(),
    var pointsDto: MapPoint?= null
)
