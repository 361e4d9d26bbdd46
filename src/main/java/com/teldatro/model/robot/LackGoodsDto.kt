/*
 * Mutable data class for one lack-goods record; each field is nullable, yet defaults to zero,
 * false or an empty string.
 */
package com.teldatro.model.robot

data class LackGoodsDto(
    var depLackScanGoodsId: Int? = 0,
    var ifRestock: Boolean? = false,
    var lackSeconds: Int? = 0,
    var objId: String? = "",
    var objLayer: Int? = 0,
    var objLocation: Int? = 0,
    var objName: String? = "",
    var obstacleId: Int? = 0,
    var packages: String? = "",
    var plane: Int? = 0,
    var splitPlaneNo: Int? = 0
)
