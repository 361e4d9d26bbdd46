package com.teldatro.im.event

import com.teldatro.model.im.IMMessage

/**
 * 自己撤消发送的消息，对当前的消息列表进行
 */
data class MsgMyRevocationEvent(var imMessage: IMMessage)
