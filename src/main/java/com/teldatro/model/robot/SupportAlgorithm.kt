/*
 * Holds a code, name and float expansionValue, all nullable and defaulting to null.
 */
package com.teldatro.model.robot

data class SupportAlgorithm(
    var code: String? = null,
    var expansionValue: Float? = null,
    var name: String? = null
)
