/*
 * Carries a count and a nullable list of RankRecord entries.
 */
package com.teldatro.model.rewardpunishment

data class RPRankBean(
    val total: Int,
    val records: List<RankRecord>?
)
