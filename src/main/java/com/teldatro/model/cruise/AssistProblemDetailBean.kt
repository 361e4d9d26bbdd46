/*
 * Holds one problem recorded in a check task: its evaluation item, description, score and money
 * deductions, images, on-the-spot reform details and help data.
 */
package com.teldatro.model.cruise

import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so partially filled instances are valid.
 */
data class AssistProblemDetailBean(
    val recordId: String? = null,//问题ID
    val checkTaskId: String? = null,//检查任务ID
    val evaluationId: Int? = null,//评估项ID
    val evaluationName: String? = null,//评估项名称
    val priority: Int? = null,//旧-优先级：0-高、1-中、2-低
    val description: String? = null,//问题描述
    val score: String? = null,//扣分
    val money: String? = null,//扣款
    val moneyType: Int? = null,//扣款类型：0-单次、1-每天
    val images: List<AssistProblemImage>? = null,//问题图片
    val liveReform: Boolean? = null,//是否当场整改
    val reformContent: String? = null,//整改说明
    val reformImages: List<AssistProblemImage>? = null,//整改图片

    val helpId: Int? = null,
    val helpContent: String? = null,
    val helpImages: List<AssistProblemImage>? = null,

) : Serializable
