/*
 * Pairs an order name with a mutable selection flag that starts false.
 */
package com.teldatro.lib_open_shop.bean

data class OrderBean(
    val orderName: String,
    var isSelect: Boolean = false
)
