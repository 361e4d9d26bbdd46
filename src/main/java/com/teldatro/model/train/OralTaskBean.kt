package com.teldatro.model.train

/**
 * 数字人培训，考试任务列表，body
 */
data class OralTaskBean(
    val id: Int,
    val projectName: String,
    val startTime: String,
    val endTime: String?,
    val cover: String,
    val passScore: Int?,
    val bizUserId: String,
    val bizTaskId: String,
    val bizType: String,
    val bizInteract: String,
    val dialogueTipFlag: Boolean,
)
