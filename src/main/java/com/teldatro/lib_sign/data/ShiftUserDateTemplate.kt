package com.teldatro.lib_sign.data

/**
 * Describes a user's scheduling record by id, with a template name and template id that may both
 * be null.
 */
data class ShiftUserDateTemplate(
    var id: Int,
    var templateName: String?,
    var templateId: Int?
)
