package com.dallalix.teldatro.event

/**
 * Msg阅读事件
 */
class MsgReadEvent
