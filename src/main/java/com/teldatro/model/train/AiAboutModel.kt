package com.teldatro.model.train

/**
 * 相关联的知识图谱 Model
 * @param type 类型 1文档 2URL链接
 */
data class AiAboutModel(
    val id: String,
    val name: String,
    var type: Int // 1文档 2URL链接
)
