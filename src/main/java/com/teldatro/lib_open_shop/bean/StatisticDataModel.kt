/*
 * Holds four mutable department counts: preparing, ready to open, overdue and already open.
 */
package com.teldatro.lib_open_shop.bean

data class StatisticDataModel (

    /**
     * 准备中的部门数
     */
    var preparingDepNum: Int,

    /**
     * 已准备开业的部门数
     */
    var prepareOpenNum: Int,

    /**
     * 逾期部门数
     */
    var overdueNum: Int,

    /**
     * 已开业部门数
     */
    var openDepNum: Int

)
