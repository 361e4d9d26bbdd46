package com.teldatro.event

/**
 *@描述 员工聊天页和员工详情页刷新消息
 */
class CustomerGptEvent(var scenes: String)
