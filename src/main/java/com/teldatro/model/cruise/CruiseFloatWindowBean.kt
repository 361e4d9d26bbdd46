package com.teldatro.model.cruise

/**
 * 巡店浮窗
 */
data class CruiseFloatWindowBean(
    var state: Boolean
)
