/*
 * Identifies a shelf by id and name, with a reassignable selection flag defaulting to false.
 */
package com.teldatro.model.stockout

data class ShelfBean(
    val id: Int,
    val name: String,
    var isSelect: Boolean = false
)
