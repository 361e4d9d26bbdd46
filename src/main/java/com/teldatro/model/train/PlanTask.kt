/*
 * Models one task in a training plan as a single mutable record that carries fields for study,
 * practical training and exam tasks side by side. The existing comments tie taskType and fileType
 * values to kinds of task, and exam data such as paperCount and score is nullable. As a data
 * class, equality, hashCode, copy and toString use every constructor property, including the
 * nested training record.
 */
package com.teldatro.model.train

import com.teldatro.model.ungroup.CourseInfor

/**
 * No property has a default, so callers must pass all thirty properties, null where the type
 * allows it. The start time is held twice, as startTimeStr text and as a nullable Long in
 * startTime. taskStatus, isOverdue, objectId and fileType are val, so changing them needs copy
 * rather than assignment.
 */
data class PlanTask(
                     /**
                      * 班次Id
                      */
                    var shiftId: Int,
                    /**
                     * 岗训任务ID
                     */
                    var taskId: Int,
                     // 课件数目
                    var trainingAttachCount: Int,
                     // 序号
                    var index: Int,
                     // 任务开始时间
                    var startTimeStr: String,
                     // 考试关联Id
                    var id: Int,
                     // 考试时长
                    var paperTime: Int,
                     // 项目Id
                    var projectId: Int,
                     // 考试试题数量
                    var paperCount: Int?,
                     // 任务名
                    var taskName: String,
                     // 0 学习, 1 实训, 2 考试
                    var taskType: Int,
                     // 完成进度
                    var trainingProgress: Int,
                     // 完成状态 finish、traing
                    var taskSelfStatusStr: String,
                     // 是否已完成
                    val taskStatus: Int,
                     // 考试分数
                    var score: Int?,
                     // 课程属性
                    var training: CourseInfor?,
                     // 考试完成状态，0 or 1
                    var paperUserStatus: String,
                     // 任务开始时间
                    var startTime: Long?,
                     // 任务结束时间
                    var endTime: Long?,
                     // 任务地点
                    var taskPlace: String?,
                     // 任务Id
                    var scheduleId: Int,
                    var path: String?,
                    // 1:完成考试
                    var isThrough: Int,
                    // 班次名称
                    var shiftName: String,
                    // 具体用户数量
                    var userNum: Int,
                    // 完成人数
                    var finishNum: Int,
                    // 总人数
                    var totalNum: Int,
                    // 任务状态
                    var passStatus: Int?,
                    // 是否超时
                    val isOverdue: Int,
                    // 任务类型Id
                    val objectId: Int?,
                    // 任务类型 type=2，1->课程，2->任务，3->考试
                    val fileType: Int?
)
