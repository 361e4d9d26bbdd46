/*
 * Serializable schedule entry with task name and place, sign-in status, lecturers, optional start
 * and end times, and an optional path.
 */
package com.teldatro.model.train

import java.io.Serializable

data class AttendBean(
    var scheduleId: Int,
    var taskName: String,
    var taskPlace: String,
    var status: Int, //签到状态：0-未签到 1-已签到 2-缺席 3-未开始
    var lecturer: List<Lecture>,
    var startTime: Long?,
    var endTime: Long?,
    var path: String?
): Serializable
