package com.teldatro.model.im

/**

 * 用户消息列表data数据类

 */
data class ConversationsData(
    var content: String,
    var conversationId: String,
    var contentDetail: String = "",
    var role: String
)
