/*
 * Serializable per-department statistics row with counts by task state, a member number and four
 * Float rates; every numeric field starts at zero and both name fields are nullable.
 */
package com.teldatro.model.calendar

import java.io.Serializable

class TaskStoreModeSummaryListDetailBean : Serializable {
    var depId: Int = 0
    var depName: String? = ""
    var total: Int = 0
    var shopowner: String? = ""
    var finishedCount: Int = 0
    var executingCount: Int = 0
    var inspectingCount: Int = 0
    var pendingInspectionCount: Int = 0
    var depUserNum: Int = 0
    /**
     * 0.toFloat() yields 0.0f, the same value as writing 0f.
     */
    var finishRate: Float = 0.toFloat()
    var executeRate: Float = 0.toFloat()
    var passRate: Float = 0.toFloat()
    var expireFinishRate: Float = 0.toFloat()
}
