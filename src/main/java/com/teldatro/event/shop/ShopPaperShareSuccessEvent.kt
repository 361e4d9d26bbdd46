package com.teldatro.event.shop

/**
 * 传递给"巡店账签"分享成功的事件
 */
class ShopPaperShareSuccessEvent
