/*
 * Describes a region as a list of map points, empty by default.
 */
package com.teldatro.model.robot

data class RegionsInfo(
    val points: MutableList<MapPoint>? = ArrayList()
)
