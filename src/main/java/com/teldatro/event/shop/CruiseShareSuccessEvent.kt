package com.teldatro.event.shop

/**
 * 巡店分享成功事件
 */
class CruiseShareSuccessEvent
