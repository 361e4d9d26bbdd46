package com.teldatro.lib_open_shop.bean

/**
 * @description:未完成的任务消息
 */
data class UndoMessageModel(
    val id: Int,
    val content: String,
    val description: String,
    var createtime: String,
    val objectType: String
)
