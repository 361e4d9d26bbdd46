package com.teldatro.model.train

import java.io.Serializable

/**
 * Every field type must stay Serializable, which is why ProjectShiftManageUser implements it.
 * passStatus, startTime, endTime and shiftManagerList may be null.
 */
data class ProjectStudy(
    var finishNum: Int,//Integer	学习完成的人数(分数计算之前的数量)
    var isThrough: Int,//Integer	是否闯关0：不启动 1：启动
    var passStatus:Int?,
    var path: String,//	String	项目封面(200,100)
    var projectId: Int,//	Integer	项目id
    var projectName: String,//	String 	项目名称
    var shiftId: Int,//	Integer	见课程周期管理
    var shiftName: String,//	String	培训班、任务名称
    var totalNum: Int,//	Integer	见课程管理
    var userNum: Int,//	Integer	见课程管理
    var startTime: Long?,//	培训班开始时间
    var endTime: Long?,// 培训班结束时间
    val isScore:Int,//是否启动 -1 不启动 0 待启动 1 启动
    val score:Double, //积分数
    val totalScore:Double,//总积分
    val studyType:Int,//1.学习2.考试
    val passRate:Int,//通关率
    val shiftManagerList:List<ProjectShiftManageUser>?,
    val status:Int,
):Serializable {
}
