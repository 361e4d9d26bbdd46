/*
 * Pairs a position id and picture URL with a mutable list of DetectAreaInfo entries; the ids
 * default to null and the list starts empty.
 */
package com.teldatro.model.robot

data class FlowAreaInfo(
    var detectAreaInfos: MutableList<DetectAreaInfo>? = mutableListOf() ,
        var positionId: Int? = null,
        var picUrl: String? = "",
        var positionDectAreaId: Int? = null,
        var positionDetectAreaId: Int? = null
    )
