/*
 * Holds one training record: activity type, minutes, time, task name and task type.
 */
package com.teldatro.model.train

data class TrainRecordBean(
    var actType: Int,
    var minutes: Double,
    var recordTime: Long,
    var recordTimeStr: String,
    var taskName: String,
    var taskType: Int
)
