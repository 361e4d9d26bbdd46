package com.teldatro.libtask.constant

/**
 * 门店完成范围类型
 */
object StoreExecuteRangeMode {
    /**
     * 任意
     */
    const val RANGE_MODE_ANY = 0

    /**
     * 指定角色
     */
    const val RANGE_MODE_ROLE = 1

    /**
     * 指定成员
     */
    const val RANGE_MODE_MEMBER = 2
}
