package com.teldatro.im.event

/**
 * 退出/被移出群聊的通知，groupId 为所退出的群
 */
data class MsgExitGroupEvent(var groupId: Int)
