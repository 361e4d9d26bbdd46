/*
 * Holds string constants for the module: the bundle keys the fragments use to pass an order status
 * and a level type, and string codes for time-range choices.
 */
package com.teldatro.lib_distribute_order.constant

class Constant {

    interface IntentKey {

        companion object {
            const val ORDER_STATUS = "ORDER_STATUS"

            const val LEVEL_TYPE = "LEVEL_TYPE"
        }
    }

    /**
     * Each range is a distinct digit string, not an int, so comparisons must use strings.
     */
    interface TimeTypeKey {
        companion object {
            const val TYPE_TODAY = "1" // 今天
            const val TYPE_YESTERDAY = "2" // 昨天
            const val TYPE_RECENT_SEVEN_DAYS = "3" // 最近7天
            const val TYPE_MONTH = "4" // 本月
            const val TYPE_RECENT_THIRTY_DAYS = "5" // 最近30天
            const val TYPE_CUSTOM = "6" // 自定义
        }
    }
}
