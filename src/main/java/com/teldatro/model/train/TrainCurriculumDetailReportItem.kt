package com.teldatro.model.train

/**
 * Item in course detail report list, grouped by training name.
 */
data class TrainCurriculumDetailReportItem(
    val trainingName: String? = null,
    val depList: List<TrainCurriculumDepartmentStat> = emptyList(),
)
