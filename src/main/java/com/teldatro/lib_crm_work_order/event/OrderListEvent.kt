package com.teldatro.lib_crm_work_order.event

// 刷新工单列表
class OrderListEvent
