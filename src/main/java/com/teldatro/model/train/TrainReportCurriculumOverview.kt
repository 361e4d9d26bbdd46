/*
 * Immutable summary of the training count and average score, plus three OverviewKeyValue lists.
 */
package com.teldatro.model.train

data class TrainReportCurriculumOverview(
    val trainCount: Int,
    val avgScore: Double,
    val typeList: List<OverviewKeyValue>,
    val timeList: List<OverviewKeyValue>,
    val rankList: List<OverviewKeyValue>
)
