/*
 * Wraps one mutable Long creation time in a data class.
 */
package com.teldatro.lib_new_product.bean

data class UpdateRecord (
    var createTime: Long
)
