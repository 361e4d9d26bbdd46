package com.teldatro.event

/**
 *@描述 配置广播
 */
class CommonNoticeEvent(var content: String, var autoClosed: Boolean)
