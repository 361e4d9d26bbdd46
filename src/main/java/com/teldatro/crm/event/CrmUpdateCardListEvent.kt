package com.teldatro.crm.event

/**
 * crm列表数据修改
 */
class CrmUpdateCardListEvent
