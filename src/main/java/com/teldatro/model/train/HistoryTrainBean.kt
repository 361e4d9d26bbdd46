/*
 * Mutable record of a past course's task progress, status and optional start and end times.
 */
package com.teldatro.model.train

data class HistoryTrainBean (
    var id: Int,
    var courseName: String,
    var endTime: Long?,
    var finishTaskNum: Int,
    var startTime: Long?,
    var taskNum: Int,
    var taskStatus: Int,
        )
