/*
 * Serializable summary of task counts by status, with the rate and growth-rate values kept as
 * strings that default to empty.
 */
package com.teldatro.model.storehome

import java.io.Serializable

/**
 * 任务总结 - 任务明细 - 查询
 */

class DepTaskSummaryDetail  : Serializable {
    var total: Int = 0
    var finishedCount: Int = 0
    var inspectingCount: Int = 0
    var regressesCount: Int = 0
    var pendingInspectionCount: Int = 0
    var finishedRate: String = ""
    var totalGrowthRate: String = ""
    var finishedGrowthRate: String = ""
    var inspectingGrowthRate: String = ""
    var regressesGrowthRate: String = ""
    var finishedRateGrowthRate: String = ""
}
