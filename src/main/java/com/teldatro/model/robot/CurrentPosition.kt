/*
 * Position, floor and map version, each null until assigned.
 */
package com.teldatro.model.robot

data class CurrentPosition(
    var position: MapPoint? = null,
    var floor: Int? = null,
    var mapVersion: String? = null
)
