package com.teldatro.model.ai.event

/**
 * 事件标签详情
 * 注意：该模型主要展示数据用，状态标识复用的是entity的默认值
 */
data class AiEventSum(
    val num: Int, //  事件数量
    val lastImageUrl: String?, // 最后一条的img
    val sumTime: String // 持续时间
) : EventBaseEntity()
