/*
 * Pairs two gold amounts, goldNum and totalNum, both Double, nested inside DistributeOrderData.
 */
package com.teldatro.model.distributeorder

data class DistributeOrderGold(
    var goldNum: Double,
    var totalNum: Double
)
