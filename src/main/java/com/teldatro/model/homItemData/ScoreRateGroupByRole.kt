/*
 * Holds one named entry with a float value; every field defaults to null, so it can be built with
 * no arguments.
 */
package com.teldatro.model.homItemData

data class ScoreRateGroupByRole(
    var id: Int? = null,
    var name: String? = null,
    var nodeName: String? = null,
    var orgStructure: String? = null,
    var value: Float? = null
)
