package com.teldatro.lib_crm_work_order.event

/**
 *@Description: 刷新列表
 */
class DynamicRefreshFormListEvent
