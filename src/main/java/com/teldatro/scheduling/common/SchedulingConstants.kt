package com.teldatro.scheduling.common

/**
 * Plain Int codes 0 to 2, one per shift type, kept distinct.
 */
object SchedulingConstants {

    //关键字 固定班次
    const val SHEDULING_SHIFT_TYPE_FIXED = 0
    //关键字 排班班次
    const val SHEDULING_SHIFT_TYPE_ARRAY = 1
    //关键字 弹性班次
    const val SHEDULING_SHIFT_TYPE_FLEXIBLE = 2
}
