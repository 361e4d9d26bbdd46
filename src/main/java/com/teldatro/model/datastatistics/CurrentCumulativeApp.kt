/*
 * Holds four nullable counters, so a missing value stays null rather than zero.
 */
package com.teldatro.model.datastatistics

class CurrentCumulativeApp {
    /**
     * goodsNum : 4
     * goodsSkuNum : 7
     * orderNum : 379005
     * placeOrderUserNum : 22370
     **/
    var goodsNum: Int? = null
    var goodsSkuNum: Int? = null
    var orderNum: Int? = null
    var placeOrderUserNum: Int? = null
}
