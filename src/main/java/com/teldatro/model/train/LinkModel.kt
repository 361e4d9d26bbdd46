package com.teldatro.model.train

/**
 * 模型数据
 */
data class LinkModel(
    val link: String,
    val name: String
)
