/*
 * Links a work id to its source type, task, and optional project and shift.
 */
package com.teldatro.model.train

data class JobMessageModel(

    val sourceType: Int,

    val sourceProjectId: Int?,

    val sourceTaskId: Int,

    val sourceShiftId: Int?,

    val workId: Int
)
