package com.teldatro.model.aireport

/**
 * 获取订阅消息 bean
 */
data class SubMsg(
    val records: List<SubMsgBean>
)
