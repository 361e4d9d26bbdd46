/*
 * Holds one task of a shift: ids, ordering fields (chapterNum, index), timing as text and as
 * nullable longs, optional paper settings, and optional linked course, material and training work.
 */
package com.teldatro.model.train

import com.teldatro.model.ungroup.CourseInfor

/**
 * As a data class, equality and copy() cover every constructor field; taskStatus and trainingWork
 * are val, so only copy() yields a changed value.
 */
data class ProjectTask(
        // 班次id
        var shiftId: Int,
        // 任务id
        var taskId: Int,
        var chapterNum: Int,
        var index: Int,
        var startTimeStr: String,
        var paperId: Int?,
        var paperTime: Int?,
        var repetitionNum:Int?,
        var taskName: String,
        var taskType: Int,
        var rate: Int,
        var needReadTimes: Int,
        var taskSelfStatus: Int,
        val taskStatus: Int,
        var score: Double?,
        var trainingVo: CourseInfor?,
        var startTime: Long?,
        var endTime: Long?,
        var taskPlace: String?,
        var scheduleId: Int,
        var material: TrainingMaterial?,
        var isSync: Int?,
        var taskRate: Int,
        var projectId:Int,
        val trainingWork: TrainWorkModel?
)
