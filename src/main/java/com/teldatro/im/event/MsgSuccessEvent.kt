package com.teldatro.im.event

import com.teldatro.model.im.SuccessMessage

/**
 * 发送消息成功的事件，对当前的消息列表进行
 */
data class MsgSuccessEvent(var successMessage: SuccessMessage)
