package com.teldatro.event.smartworkshop

/**
 * Description:重量 上报位置信息
 */
class LocationEvent
