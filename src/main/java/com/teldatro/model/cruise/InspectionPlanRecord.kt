/*
 * Holds one inspection plan's name, optional tag, start and end times, status and department
 * totals split into finished and unfinished.
 */
package com.teldatro.model.cruise

data class InspectionPlanRecord(
    val depTotal: Int,
    val endTime: String,
    val finishDepTotal: Int,
    val id: Int,
    val name: String,
    val startTime: String,
    val tagName: String?,
    val unFinishDepTotal: Int,
    val status: Int
)
