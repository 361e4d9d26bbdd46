package com.teldatro.event.smartworkshop

/**
 * Description:主界面 计时
 */
class ServiceEvent
