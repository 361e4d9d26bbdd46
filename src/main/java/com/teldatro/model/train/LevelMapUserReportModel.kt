package com.teldatro.model.train

import java.io.Serializable

/**
 * 晋升路径用户报告数据模型
 * @param mapId:Int,//图谱id
 * @param levelId:Int,//等级id
 * @param userId:Int,
 * @param showName:String,
 * @param departmentName:String,
 * @param postName:String,
 * @param rankName:String,
 * @param url:String,//头像
 * @param moduleFinishNum:Int,//模块完成数量
 * @param moduleNum:Int,//模块总数量
 * @param totalTimes:Double,//总用时
 * @param levelModuleVoList::MutableList<LevelMapUserReportModuleVo>
 */
data class LevelMapUserReportModel(val mapId:Int, val levelId:Int, val userId:Int,
                                   val showName:String, val departmentName:String,val postName:String,
                                   val rankName:String,val url:String, val moduleFinishNum:Int,
                                   val moduleNum:Int,val totalTimes:Double,val levelModuleVoList: MutableList<LevelMapUserReportModuleVo>):Serializable
