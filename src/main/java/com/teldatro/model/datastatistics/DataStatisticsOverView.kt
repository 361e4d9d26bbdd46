/*
 * Holds a summary of counts and amounts, each paired with a last-prefixed counterpart, plus a
 * nested CurrentCumulativeApp snapshot. Numeric fields are nullable, so absence differs from zero,
 * while roleType, dataUpdateTime and storeName default to 0 or empty.
 */
package com.teldatro.model.datastatistics

class DataStatisticsOverView {
    /**
     * currentCumulativeApp : {"goodsNum":4,"goodsSkuNum":7,"orderNum":379005,"placeOrderUserNum":22370}
     *  lastPaymentOrderNum : 34078
     *  lastSalesVolume : 6.2307615165501E7
     *  lastSingleUserNum : 33244
     * lastSuccessfulRefundAmount : 0.000000E+000
     * paymentOrderNum : 34078
     * roleType : 2
     * salesVolume : 6.2307615165501E7
     * singleUserNum : 33244
     * storeNum : 138
     * successfulRefundAmount : 0.000000E+000
     **/
    var roleType = 0
    /**
     * Null when the nested block is absent; read its counters only after a null check.
     */
    var currentCumulativeApp: CurrentCumulativeApp? = null
    var lastPaymentOrderNum: Int? = null
    var lastSalesVolume: Double? = null
    var lastSingleUserNum: Int? = null
    var lastSuccessfulRefundAmount: Double? = null
    var paymentOrderNum: Int? = null
    var salesVolume: Double? = null
    var singleUserNum: Int? = null
    var storeNum: Int? = null
    var successfulRefundAmount: Double? = null
    var dataUpdateTime: String = ""
    var storeName: String = ""
}
