/*
 * Pairs a reward sum with a penalty sum as Float values.
 */
package com.teldatro.model.rewardpunishment

data class RpAmountBean(
    val rewardMoney: Float,
    val penaltyMoney: Float
)
