/*
 * Carries one department's ranking row: counts by status, with num and reformHour kept as strings.
 */
package com.teldatro.model.problem

/**
 * All fields are nullable with defaults. Only deptName, num and completedNum can be reassigned in
 * place.
 */
data class ProblemShopRank(
    val deptId: Int? = 0,
    var deptName: String? = null,
    var num: String? = null,
    val reformHour: String? = null,
    var completedNum: Int? = 0,
    val toRectificationNum: Int? = 0,
    val toAppealNum: Int? = 0,
    val toApprovalNum: Int? = 0,
    val toRecheckNum: Int? = 0,
    val expiredNum: Int? = 0,
    val otherNum: Int? = 0
)
