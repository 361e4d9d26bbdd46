package com.teldatro.im.event

import com.teldatro.model.im.IMMessage

/**
 * @describe  消息发出后 返回给该消息
 */
class MsgGetStatusEvent(val imMessage: IMMessage?, val list:List<IMMessage>?,val isOffMsg : Boolean)
