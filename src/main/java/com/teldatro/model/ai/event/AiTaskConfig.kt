/*
 * An id with full and short names, plus a selection flag that is true by default.
 */
package com.teldatro.model.ai.event

data class AiTaskConfig(
    var id: Int,
    var name: String,
    var shortName: String,
    var isSelect: Boolean = true
)
