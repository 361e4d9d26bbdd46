/*
 * Same shape as CurrentData, except that the review amount is a nullable Double.
 */
package com.teldatro.model.cruise

data class CurrentDataPercentCompareTo(
    var customReviewAmount: Double? = null,
    var date: String? = null
)
