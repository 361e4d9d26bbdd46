/*
 * Mutable holder of obstacle, department, status, paging and id-list fields, each nullable and
 * settable after construction.
 */
package com.teldatro.model.robot

/**
 * Only depId, depName and resultStatus start non-null; the rest default to null.
 */
data class ShelfManagerPostInfo(
    var obstacleId: Int? = null,
    var plane: Int? = null,
    var depId: Int? = -200,
    var depName: String? = "",
    var obstacleName: String? = null,
    var resultStatus: Int? = 2,
    var pageNumber: Int? = null,
    var pageSize: Int? = null,
    var logIds: List<Int>? = null,
    var shortageRecordIds: List<Int>? = null,
    var hasShortage: Int? = null,
)
