package com.teldatro.model.cruise.video

/**
 * Holds one user's cruise task with its template, deadline and completion state; the numeric
 * fields default to 0.
 */
data class CruiseDailyBean(
    var taskId: Int? = 0,
    var historyId :Int? = 0,
    var userId: Int? = 0,
    var userName: String? = null,
    var checkType: Int? = 0,
    var endTime: String? = null,  //任务截止时间
    var templateId: Int? = 0,  //任务模板id（如果手动添加则为0）
    var templateName: String? = null,  //任务模板的名称
    var isComplete: Int? = 0  //是否完成 0未完成 1部分完成 2完成
)
