package com.teldatro.event

/**
 *@描述 是否需要更新
 */
class AppUpdateEvent
