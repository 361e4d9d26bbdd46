/*
 * Shared constants for the statistics screens: string values for the time range filters, integer
 * codes for sales and order quantity, and bundle keys for the selected shop's id and name.
 */
package com.teldatro.lib_data_statistics.common

class DataStatisticConstant {

    companion object {
        //今天
        const val TODAY = "today"

        //本月
        const val THISMONTH = "thisMonth"

        //选择时间
        const val CUSTOM = "custom"

        //全部
        const val ALL = "all"

        //销售额
        const val SALES = 1

        //订单量
        const val ORDER_QUANTITY = 2

    }

    interface BundleKey {
        companion object {
            //选中门店id
            const val SHOP_ID = "SHOP_ID"
            //选中门店名字
            const val SHOP_NAME="SHOP_NAME"
            //跳转选择门店
            const val SELECT_SHOP = 1001
        }
    }
}
