package com.teldatro.model.robot

/**
 * @ClassName RobotStatus
 */
data class RobotStatus(
    var depId: Int? = null,
    var mac: String? = null,
    var robotId: Int? = null,
    var robotStatus: Int? = null,
    var robotType: String? = null,
    var battery: MutableList<BatteryInfo>? = mutableListOf(),
    var curPosition: CurrentPosition? = null
)
