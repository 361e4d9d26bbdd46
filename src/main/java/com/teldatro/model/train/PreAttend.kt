/*
 * Carries one task's name, place, lecturers, start and end times and attendance status, and every
 * field can be reassigned after construction.
 */
package com.teldatro.model.train

data class PreAttend(
    var allowAttendStatus: String,
    var attendTime: Long,
    var taskName: String,
    var taskPlace: String,
    var lecturer: MutableList<Lecture>,
    var startTime: Long,
    var endTime: Long,
    var path: String,
    var status: Int,
    var ifBelong: Int
)
