/*
 * One page of RobotPosInfo entries; the list defaults to empty, while the paging counters default
 * to null.
 */
package com.teldatro.model.robot

data class ListBaseObject(
    var list: MutableList<RobotPosInfo>? = arrayListOf(),
    var pageNum: Int? = null,
    var pageSize: Int? = null,
    var total: Int? = null
)
