package com.teldatro.lib_statistic

/**
 * Ordinals follow declaration order, Common 0 and Click 1.
 */
enum class BuriedPointEventType{
    Common,//默认类型   状态 : 上报、离开、
    Click,// 点击事件   状态 : 上报、
}
