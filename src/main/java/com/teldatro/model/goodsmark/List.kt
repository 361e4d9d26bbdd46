/*
 * Holds one page of Record results with its page number, page count, page size and total; because
 * the class is named List, other files in this package must write kotlin.collections.List to mean
 * the standard type.
 */
package com.teldatro.model.goodsmark

data class List(
    val current: Int,
    val pages: Int,
    val records: kotlin.collections.List<Record>?,
    val size: Int,
    val total: Int
)
