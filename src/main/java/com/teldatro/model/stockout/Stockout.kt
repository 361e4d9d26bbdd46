/*
 * Wraps a list of stockout records, where the list itself may be null.
 */
package com.teldatro.model.stockout

data class Stockout(
    val records: List<StockoutBean>?
)
