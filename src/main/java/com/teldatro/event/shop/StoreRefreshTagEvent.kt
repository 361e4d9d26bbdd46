package com.teldatro.event.shop

/**
 * 门店刷新事件
 */
class StoreRefreshTagEvent
