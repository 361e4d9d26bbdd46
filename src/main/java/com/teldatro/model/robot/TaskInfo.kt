/*
 * Carries map image, position, status, version, obstacle, contour and region data together.
 */
package com.teldatro.model.robot

/**
 * The first seven properties have no defaults and must be passed; outerContour and regions start
 * as empty mutable lists.
 */
data class TaskInfo(
    val mapPng: String?,
    val robotPosition: List<Float>?,
    val area: String?,
    val stamp: String?,
    val status: Int?,
    val version: String?,
    val obstacles: List<Obstacle>?,
    var outerContour: MutableList<MapPoint>? = arrayListOf(),
    var regions: MutableList<RegionsInfo>? = arrayListOf(),
    val subVersion: String? = null
)
