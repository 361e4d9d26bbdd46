package com.teldatro.im.event

/**
 * 移除群成员通知删除相关消息 event
 */
data class MsgDeleteEvent(var groupId: Int, var userId: Int)
