/*
 * Pairs an optional region id with a list of map points.
 */
package com.teldatro.model.robot

data class SplitRobotMapRegionSubmitInfo(
    var regionId: Int? = null,
    var pointsDtos: List<MapPoint> = mutableListOf()
)
