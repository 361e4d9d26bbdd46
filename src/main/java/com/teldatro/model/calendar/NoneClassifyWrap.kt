package com.teldatro.model.calendar

/**
 * 在用于获取非分类相册时使用
 */
data class NoneClassifyWrap(

    var content: MutableList<TaskTempGalleryModel>,

    val totalCount: Int,

    var pageCount: Int,
)
