package com.teldatro.im.event

import com.teldatro.model.im.ChatMessage

/**
 * 接收到消息的事件
 */
data class ImMsgEvent(var message: ChatMessage)
