package com.teldatro.model.train

/**
 * 线下排期实体类
 */
data class OffRec(
        var taskName:String,
        var addContent:String,
        var taskOrganize:String,
        var taskPlace:String,
        var startTime:Long?,
        var endTime: Long?,
        var taskStatus:Int,
        var taskScheduleId:Int,
        var lecturerList:MutableList<Lecture>,
        var taskSelfStatus:Int
)
