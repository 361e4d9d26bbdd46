/*
 * Holds the four bounds of a merge result, each defaulting to 0.0, plus a state string.
 */
package com.teldatro.model.robot

data class MergeResultInfo(
    var bottom: Double? = 0.0,
    var left: Double? = 0.0,
    var right: Double? = 0.0,
    var state: String? = "",
    var top: Double? = 0.0
)
