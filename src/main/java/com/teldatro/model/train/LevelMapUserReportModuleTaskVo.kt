package com.teldatro.model.train

import java.io.Serializable

/**
 * 晋升路径用户报表模块任务对象
 * @param taskType:Int,//任务类型 1工作指南（课程） 2案例 3文档 4试卷 5练习题
 * @param taskNum:Int,//任务总数
 * @param taskFinishNum:Int,//任务完成数
 * @param taskFinishRate:Double,//任务完成率
 */
data class LevelMapUserReportModuleTaskVo(val taskType:Int, val taskNum:Int, val taskFinishNum:Int, val taskFinishRate:Double):Serializable
