/*
 * Immutable entry holding a name, optional content, a selection flag stored as an Int, and a field
 * type.
 */
package com.teldatro.model.cruise

data class DepContentBean(
    val configureName: String,
    val content: String?,
    val isMultipleSelected: Int,
    val fieldType: String
)
