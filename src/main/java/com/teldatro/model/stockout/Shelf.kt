/*
 * Wraps a mutable list of ShelfBean records that callers can edit in place.
 */
package com.teldatro.model.stockout

data class Shelf(
    val records: MutableList<ShelfBean>
)
