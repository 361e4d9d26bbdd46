package com.teldatro.crm.event

/**
 * 用于刷新crm合同详情页面
 */
class ContractDetailRefreshEvent
