package com.teldatro.lib_patrol_shop.event

/**
 * 清理当前任务过期数据的事件
 */
class CruiseExpireCleanEvent
