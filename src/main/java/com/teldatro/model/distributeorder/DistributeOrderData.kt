/*
 * Combines the totalSon count and monthGoldNum amount with a nested DistributeOrderGold record of
 * gold figures.
 */
package com.teldatro.model.distributeorder

data class DistributeOrderData(
    var totalSon: Int,
    var monthGoldNum: Double,
    var gold: DistributeOrderGold
)
