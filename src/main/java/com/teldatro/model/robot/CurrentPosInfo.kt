/*
 * A map position with its floor and map version; fields are nullable but start non-null.
 */
package com.teldatro.model.robot

data class CurrentPosInfo(
    var floor: Int? = 0,
    var mapVersion: String? = "",
    var position: MapPoint? = MapPoint(),
    var positionId: Any? = Any()
)
