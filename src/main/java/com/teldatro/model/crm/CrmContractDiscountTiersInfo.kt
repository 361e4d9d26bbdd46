package com.teldatro.model.crm

import java.io.Serializable

/**
 * One discount tier of a package good: applies when minQuantity <= includeNums <= maxQuantity
 * (no upper bound when maxQuantity is null); discountRate is a percentage (80 gives 0.8) and
 * settlementPrice the settlement price that tier sets.
 */
class CrmContractDiscountTiersInfo : Serializable {
    var minQuantity: Int = 0
    var maxQuantity: Int? = null
    var discountRate: Double = 100.0
    var settlementPrice: Double = 0.0
}
