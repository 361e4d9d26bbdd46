package com.teldatro.lib_patrol_shop.event

/**
 * 巡店刷新数据事件
 */
data class CruiseRefreshDataEvent(
    val taskId: String = "",
    val action: String = "REFRESH_CRUISE_DATA"
)
