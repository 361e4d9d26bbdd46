package com.teldatro.lib_sign.data

/**
 * Describes a shift template by name and id, compared by both fields as a data class.
 */
data class ShiftTemplate(
    var templatename: String,
    var templateId: Int
)
