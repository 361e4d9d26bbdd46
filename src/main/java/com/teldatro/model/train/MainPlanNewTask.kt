/*
 * Holds an immutable record of seven values, and only startTime and endTime may be null.
 */
package com.teldatro.model.train

data class MainPlanNewTask(
        val reviewType: Int,
        val projectName: String,
        val startTime: Long?,
        val endTime: Long?,
        val sourceType: Int,
        val sourceProjectId: Int,
        val sourceShiftId: Int,
)
