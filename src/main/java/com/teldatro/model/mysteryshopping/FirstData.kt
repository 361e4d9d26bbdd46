/*
 * Pairs a list of Data records with a total count.
 */
package com.teldatro.model.mysteryshopping

/**
 * total is a separate field, not derived from data's size.
 */
data class FirstData(
    var total: Int,
    var data: List<Data>
)
