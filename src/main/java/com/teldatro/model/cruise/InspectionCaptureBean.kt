/*
 * Immutable capture entry holding a string id, name and integer type.
 */
package com.teldatro.model.cruise

data class InspectionCaptureBean constructor(
        val id: String,
        val name: String,
        val type: Int
)
