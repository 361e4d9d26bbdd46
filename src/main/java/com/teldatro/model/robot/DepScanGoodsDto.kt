/*
 * Holds one scanned goods record whose fields are all mutable and nullable.
 */
package com.teldatro.model.robot

/**
 * Each field defaults to zero or empty text rather than null.
 */
data class DepScanGoodsDto(
    var childShelfId: Int? = 0,
    var depScanGoodsId: Int? = 0,
    var objId: String? = "",
    var objLayer: Int? = 0,
    var objLocation: Int? = 0,
    var objName: String? = "",
    var objPic: String? = "",
    var obstacleId: Int? = 0,
    var packages: String? = "",
    var plane: Int? = 0
)
