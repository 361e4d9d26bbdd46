/*
 * Carries a record count, a nullable list of Record entries, and reward and penalty sums as Float
 * values.
 */
package com.teldatro.model.rewardpunishment

data class RPListBean(
    val total: Int,
    val records: List<Record>?,
    val totalPenalty: Float,
    val totalReward: Float
)
