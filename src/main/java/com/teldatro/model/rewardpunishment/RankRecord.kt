/*
 * One ranking row holding reward and penalty counts and Float sums for a target, creator or
 * department; every id and name may be null.
 */
package com.teldatro.model.rewardpunishment

data class RankRecord(
    val deptId: Int?,
    val creator: Int?,
    val creatorName: String?,
    val deptName: String?,
    val penaltyNum: Int,
    val rewardNum: Int,
    val targetId: Int?,
    val targetName: String?,
    val totalMoney: Float,
    val totalPenalty: Float,
    val totalReward: Float
)
