package com.teldatro.im.event

/**
 * Describe : 退出登录事件
 */
class QuitLoginEvent
