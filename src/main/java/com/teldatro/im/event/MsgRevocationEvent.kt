package com.teldatro.im.event

import com.teldatro.model.im.RevocationBean

/**
 * 接收到消息撤消的事件，对当前的消息列表进行
 */
data class MsgRevocationEvent(var message: RevocationBean, var type: Int)
