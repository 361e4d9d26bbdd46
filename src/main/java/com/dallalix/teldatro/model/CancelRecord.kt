/*
 * Pairs a check reason text with an integer state code.
 */
package com.dallalix.teldatro.model

data class CancelRecord(
    var checkReason: String,
    var state: Int
)
