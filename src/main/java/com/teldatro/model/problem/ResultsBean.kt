/*
 * Holds a result's location, name, status and score, all defaulted.
 */
package com.teldatro.model.problem

data class ResultsBean(
        var location: LocationBean? = null,
        var name: String? = null,
        var status: Int = 0,
        var score: Double = 0.0
)
