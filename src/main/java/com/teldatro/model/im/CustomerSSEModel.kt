package com.teldatro.model.im

/**
 * description ： 返回消息的实体
 */
data class CustomerSSEModel(
    val ress: List<CustomerMessageModel>?,
    val msg: String?,
    val thinkMs: Long
)
