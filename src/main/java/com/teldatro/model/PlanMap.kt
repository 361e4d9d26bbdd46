/*
 * Holds one mutable map URL string; it has no default value.
 */
package com.teldatro.model

data class PlanMap(
    var mapUrl: String
)
