/*
 * Reform-time ranking; the no-argument constructor sets all three strings to "0" and an empty
 * list.
 */
package com.teldatro.model.problem

data class ProblemUserReformConsumeRank(
    val averageReformHour: String?,
    val exceedAverageUserNum: String?,
    val userNum: String?,
    val top5UserRecords: MutableList<ProblemUserItem>
) {
    constructor() : this("0", "0", "0", mutableListOf())
}
