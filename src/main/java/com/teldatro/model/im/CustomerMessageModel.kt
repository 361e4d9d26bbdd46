package com.teldatro.model.im

/**
 * description ： 客服返回消息的实体
 */
data class CustomerMessageModel(
    var content: String,
    var type: Int,
    var role: String=""
)
