/*
 * Pairs a read-only total count, defaulting to zero, with a nullable data string.
 */
package com.teldatro.model.cruise

data class PreSearchInfo(
    val total: Int? = 0,
    val data: String? = null
)
