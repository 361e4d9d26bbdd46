package com.teldatro.model.train

/**
 * All four fields are non-null Ints, so every source value must be supplied.
 */
data class ExamExtraParam(
    var sourceType:Int,//1:培训计划，2:选修库
    var sourceProjectId:Int,//源项目，java项目id
    var sourceTaskId:Int,//源任务，java任务id
    var sourceShiftId:Int//源shiftId
)
