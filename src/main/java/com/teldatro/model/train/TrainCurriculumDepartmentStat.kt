package com.teldatro.model.train

/**
 * Department aggregate breakdown inside course detail report.
 */
data class TrainCurriculumDepartmentStat(
    val depName: String = "",
    val studyNum: Int = 0,
    val finishNum: Int = 0,
    val finishRate: Double = 0.0,
    val viewUserNum: Int = 0,
    val viewTimes: Int = 0,
)
