package com.teldatro.lib_patrol_shop.beans

/**
 * Values run from -1 to 2, and UNSELECT stands apart from the three result states.
 */
object ViewShopStatus {
    const val UNFIT = -1  //不匹配
    const val ERROR = 0  //错误
    const val RIGHT = 1  //正确
    /**
     * 不选中
     */
    const val UNSELECT = 2

}
