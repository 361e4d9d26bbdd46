/*
 * Per-user problem tally: display name, reform hours and a count for each status bucket.
 */
package com.teldatro.model.problem

data class ProblemUserItem(
    var showName: String?,
    var reformHour: String?,
    var num: String?,
    var toRectificationNum: Int,
    var toAppealNum: Int,
    var toApprovalNum: Int,
    var toRecheckNum: Int,
    var expiredNum: Int,
    var completedNum: Int,
    var otherNum: Int
)
