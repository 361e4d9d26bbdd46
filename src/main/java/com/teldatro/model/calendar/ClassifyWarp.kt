package com.teldatro.model.calendar

/**
 * 在用于获取分类相册时使用
 */
data class ClassifyWarp(

    var content: MutableList<TaskGalleryGroupModel>,

    val totalCount:Int,

    var pageCount:Int,
)
