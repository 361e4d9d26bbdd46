package com.teldatro.model.robot

/**
 * <pre>
 *     desc   : 巡检计划div 信息
 * </pre>
 */
data class ChildShelfInfo(
    var childShelves: MutableList<ChildShelve>? = arrayListOf(),
    var isDetectable: Boolean? = false,
    var layer: Int? = 0,
    var planeCode: String? = "",
    var planeId: Int? = 0,
    var planeSeq: Int? = 0,
    var width: Double? = 0.0
)
