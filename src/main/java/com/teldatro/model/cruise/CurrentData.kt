/*
 * Pairs a nullable integer review amount with a nullable date string.
 */
package com.teldatro.model.cruise

data class CurrentData(
    var customReviewAmount: Int? = null,
    var date: String? = null
)
