/*
 * Holds one ranking row's data for display by CheckRankingAdapter.
 */
package com.teldatro.libaicheck.adapter

data class CheckRankingItem(
    val rank: Int,
    val userId: Long,
    val userName: String,
    val roomCount: Int,
    val avgScore: Float,
    val scoreSource: String // "ai" marks AI checks
)
