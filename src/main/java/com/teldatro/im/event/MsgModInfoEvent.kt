package com.teldatro.im.event

/**
 *  修改聊天信息 content 为修改内容
 */
data class MsgModInfoEvent(var content: String?, var type: Int)
