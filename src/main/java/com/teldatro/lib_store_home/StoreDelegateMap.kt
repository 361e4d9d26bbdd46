/*
 * Defines sixteen integer codes, 0 through 15, each used once, starting from HOME_HEADER at 0; a
 * new entry needs an unused number to keep them distinct.
 */
package com.teldatro.lib_store_home

object StoreDelegateMap {
    const val HOME_HEADER = 0

    const val MARKETING_REPORT = 1
    const val INSPECTION_REPORT = 2
    const val COMMON_MODULES = 3
    const val FACE_REPORT = 4
    const val ATTDENCE_REPORT = 5
    const val CUSTOMER_FEEDBACK = 6
    const val HOTSPOT_MAP = 7
    const val CONVERTION_RATE = 8
    const val SHOP_MANAGER_NUM = 9      //店长人数
    const val STORE_CREDIT = 10         //店势
    const val SHOP_VIDEO = 11
    const val OPEN_SHOP = 12
    const val MORE_INFO = 13            //更多
    const val STORE_PLAN_VIEW = 14      //分公司计划视图
    const val DATA_BOARD = 15      //数据看板
}
