package com.teldatro.model.conversation

/**
 * 单条会话配置
 */
data class SingleMsgConfig(
    val importanceFlag: Int,
    val noDisturbingFlag: Int,
    val receiveMessageFlag: Int
)
