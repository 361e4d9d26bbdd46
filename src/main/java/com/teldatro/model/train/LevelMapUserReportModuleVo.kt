package com.teldatro.model.train

import java.io.Serializable

/**
 * 晋升路径用户报表对象
 * @param moduleId:Int,//模块id
 * @param moduleName:String,//模块名称
 * @param levelTaskList::MutableList<LevelMapUserReportModuleTaskVo>,//模块任务
 * @param totalTimes:Double,//模块总用时 毫秒
 * @param taskFinishNum:Int,//任务完成数
 * @param taskNum:Int,//任务总数
 * @param taskFinishRate:Double,//模块任务完成率
 */
data class LevelMapUserReportModuleVo(val moduleId:Int, val moduleName:String, val levelTaskList: MutableList<LevelMapUserReportModuleTaskVo>, val totalTimes:Double, val taskFinishNum:Int, val taskNum:Int, val taskFinishRate:Double):Serializable
