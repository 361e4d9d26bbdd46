package com.teldatro.model.im

/**
 * description ： 客服返回消息的实体
 */
data class CustomerMessageAdModel(
    val data: BackAdMessageModel?,
    val code: Int,
    val codename: String
)
