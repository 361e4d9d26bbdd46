/*
 * Pairs a summary's id and nullable text with a mutable click flag.
 */
package com.teldatro.model.cruise

data class CruiseSummary(
    val id: Int,
    val summary: String?,
    var isClick: Boolean
)
