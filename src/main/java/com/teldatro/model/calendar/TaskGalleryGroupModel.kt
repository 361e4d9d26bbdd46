/*
 * Groups a mutable gallery list with a nullable task id, a nullable name and nullable Long times.
 */
package com.teldatro.model.calendar

data class TaskGalleryGroupModel(
    val galleries: MutableList<TaskTempGalleryModel>,
    val startTime: Long?,
    val endTime: Long?,
    val taskId: Int?,
    val taskName: String?
)
