package com.teldatro.model.train

import java.io.Serializable

/**
 * taskFinishRate is stored as given; nothing here derives it from taskFinishNum and taskNum.
 */
data class  LevelMapLevelModel (
    val levelId: Int,// 等级id
    val levelName: String,// 等级名称
    val levelStatus: Int,//等级状态
    val levelStudy: Int,// 等级学习人数
    val taskFinishNum: Int,//等级任务完成数
    val taskNum: Int,//等级任务数
    val taskFinishRate: Double//等级任务完成率
) : Serializable
