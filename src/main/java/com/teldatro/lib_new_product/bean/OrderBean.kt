/*
 * Holds a fixed orderName with a mutable isSelect flag that starts false.
 */
package com.teldatro.lib_new_product.bean

data class OrderBean(
    val orderName:String,
    var isSelect:Boolean = false
)
