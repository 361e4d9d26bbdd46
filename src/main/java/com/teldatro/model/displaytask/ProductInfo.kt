/*
 * One shelf product entry; counts and location are non-null Ints, while layer, strings and boxes
 * may be null.
 */
package com.teldatro.model.displaytask

data class ProductInfo(
    val barCode: String?,
    val layer: Int?,
    val location: Int,
    val num: Int,
    val productName: String?,
    val sku: String?,
    val category: String?,
    val obj_num:Int,
    val actual_num:Int,
    val boxes: List<Boxe>?,
)
