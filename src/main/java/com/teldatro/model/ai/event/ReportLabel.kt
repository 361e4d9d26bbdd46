/*
 * Named report label with a remark, an integer status and a nullable MarkLabel list.
 */
package com.teldatro.model.ai.event

data class ReportLabel(
    val markLabelList: List<MarkLabel>?,
    val name: String?,
    val remark: String?,
    val status: Int
)
