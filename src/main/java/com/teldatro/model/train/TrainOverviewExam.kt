package com.teldatro.model.train

/**
 *    desc   : 考试管理概述数据
 */

data class TrainOverviewExam(
    val releaseNum: Int,
    val coverNum: Int,
    val coverTimes: Int,
    val doingNum: Int,
    val endNum: Int,
    val referenceTimes: Int,
    val passTimes: Int,
    val passRate: Double
)
