/*
 * Pairs a list of NewProductModel items with an integer from value.
 */
package com.teldatro.lib_new_product.bean

data class NewProductEvent(
    var selectList:List<NewProductModel>,
    var from:Int
)
