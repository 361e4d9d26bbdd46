package com.teldatro.model.train

import com.teldatro.model.ungroup.CourseInfor

/**
 *任务实体类
 *
 */
data class MapTask(
    var id: Int,
    var taskName: String,
    var taskType: Int,//任务类型
    var paperId: Int,
    var taskStatus: Int,
    var training: CourseInfor?,
    var score: Double?,
    var paperTime: String,
    var paperCount: String,
    var taskScheduleId: Int,
    var isTaskExist: Int,
    var taskPlace: String,
    var startTime: Long?,
    var endTime: Long?,
    val trainingAttachCount: Int,
    val trainingProgress: String,
    var needReadTimes: Int,
    var isLock: Int,
    var taskSelfStatus: Int,
    var material: TrainingMaterial?,
    var isSync: Int?,
    var isPass:Int,
    var operateCheckId:Int,
    var checkNum:Int, //已签到数
    var checkTotalNum:Int, //总签到数
)
