package com.teldatro.model.calendar

/**
 * 模板图库
 */
data class TaskTempGalleryModel(
    /**
     * 创建时间
     */
    val createTime: Long,
    /**
     * 是否已删除
     */
    val deleted: Boolean,
    /**
     * 平面图
     */
    val surfacePlot: String?,
    /**
     * 图片url
     */
    val url: String,
    /**
     * url type
     */
    val urlType: Int,
    /**
     * 选择状态
     */
    var isChecked : Boolean? = false,
)
