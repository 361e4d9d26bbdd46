package com.teldatro.im.event

import com.teldatro.model.im.IMMessage

/**
 * 重发消息的事件，对当前的消息列表进行
 */
data class MsgReSendEvent(var imMessage: IMMessage)
