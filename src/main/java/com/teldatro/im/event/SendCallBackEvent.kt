package com.teldatro.im.event

import com.teldatro.model.im.IMMessage

/**
 * 消息发送完成后的通知：单聊时 userId 为对方 id（groupId 为 0），群聊时 groupId 为群 id（userId 为 0）
 */
data class SendCallBackEvent(var userId: Int, var groupId: Int, var imMessage: IMMessage)
