/*
 * Holds one entry's problem counts by status, with user, node and item identifiers and a single
 * float rate.
 */
package com.teldatro.model.problem

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Only name is
 * a var and can change after creation; other values need copy().
 */
data class ProblemShopDimensionBean(
    val userId: String? = "",
    val depNode: String? = "",
    var name: String = "",
    val totalNum: Int = 0,
    val toRectificationNum: Int = 0,
    val toRectificationRate: Float = 0f,
    val toRecheckNum: Int = 0,
    val toAppealNum: Int = 0,
    val toApprovalNum: Int = 0,
    val appealPassedNum: Int = 0,
    val appealRejectedNum: Int = 0,
    val completedNum: Int = 0,
    val expiredNum: Int = 0,
    val unqualifiedNum: Int = 0,
    val stopNum: Int = 0,
    val deptNum: Int = 0,
    val depNodes: List<String>? = arrayListOf(),
    val priority: Int? = 0,
    val itemId: Int? = 0
)
