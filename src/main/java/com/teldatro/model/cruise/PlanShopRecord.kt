/*
 * Summarizes one store plan: its id, name, end time, template name, description, and total,
 * finished and unfinished dep counts.
 */
package com.teldatro.model.cruise

data class PlanShopRecord(
    val checkTemplateName: String?,
    val depTotal: Int,
    val finishDepTotal: Int,
    val storePlanEndTime: String?,
    val storePlanId: Int,
    val storePlanName: String,
    val unFinishDepTotal: Int,
    val description: String?
)
