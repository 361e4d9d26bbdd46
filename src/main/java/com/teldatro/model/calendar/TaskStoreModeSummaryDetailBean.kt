/*
 * Serializable per-department task summary with status, start and end times held as Int, ids, an
 * expiry flag and a nullable name.
 */
package com.teldatro.model.calendar

import java.io.Serializable

class TaskStoreModeSummaryDetailBean : Serializable {
    var taskDepStatus: Int = 0
    var startTime: Int = 0
    var endTime: Int = 0
    var taskId: Int = 0
    var depId: Int = 0
    var isExpired: Int = 0
    var taskName: String? = ""
}
