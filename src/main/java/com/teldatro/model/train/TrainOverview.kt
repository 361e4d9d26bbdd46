package com.teldatro.model.train

/**
 *    desc   : 培训计划概述据
 */

data class TrainOverview(
    val trainCount: Int,
    val userTime: Double,
    val commentCount: Int,
    val trainUserTimeCount: Int,
    val finishUserTimeCount: Int,
    val finishRate: Double,
    val studyOverviewViewList: List<Overview>
)
