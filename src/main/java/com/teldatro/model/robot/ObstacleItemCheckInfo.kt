/*
 * Check data for one position: needCheck value, picture URL, plane, position id and name.
 */
package com.teldatro.model.robot

data class ObstacleItemCheckInfo(
        var needCheck : Int? = 0,
        var picUrl: String? = "",
        var plane: Int? = 0,
        var positionId: Int? = 0,
        var positionName: String? = ""
)
