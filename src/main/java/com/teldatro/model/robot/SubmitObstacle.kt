/*
 * Mutable holder for an obstacle's code, name, string lists and MapPoint lists.
 */
package com.teldatro.model.robot

/**
 * checkPoints nests MapPoint lists three deep; every list starts empty rather than null.
 */
data class SubmitObstacle(
    var checkPoints: MutableList<MutableList<MutableList<MapPoint>>>? = ArrayList(),
    var checkTypeList: MutableList<String> = mutableListOf(),
    var code: Int? = null,
    var name: String? = null,
    var planeNames: MutableList<String> = mutableListOf(),
    var points: MutableList<MapPoint> = mutableListOf()
)
