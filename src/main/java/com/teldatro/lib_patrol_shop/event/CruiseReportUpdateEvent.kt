package com.teldatro.lib_patrol_shop.event

/**
 * 报告数据更新事件
 */
class CruiseReportUpdateEvent
