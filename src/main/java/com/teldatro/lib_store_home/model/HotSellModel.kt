/*
 * Immutable hot-sell row: price stays preformatted text, quantity is an integer.
 */
package com.teldatro.lib_store_home.model

data class HotSellModel(
    val goodName: String,
    val price: String, //单价：客单价(金额)/动销sku数
    val quantity: Int   //数量:动销sku
)
