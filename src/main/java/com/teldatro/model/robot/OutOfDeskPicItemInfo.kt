package com.teldatro.model.robot

/**
 * Built without arguments, hasShortage is false, which reads as not out of stock.
 */
data class OutOfDeskPicItemInfo(
    /**
     * 执行时间
     */
    var executeTime: String? = "",

    /**
     * 是否缺货 false 未缺货 true 缺货
     */
    var hasShortage: Boolean? = false,

    /**
     * 任务系列名称
     */
    var name: String? = "",

    /**
     * 图片路径
     */
    var picUrl: String? = "",

    /**
     * 巡缺货任务id
     */
    var taskId: Int? = 0,

    /**
     * 巡缺货任务名称
     */
    var taskName: String? = ""
)
