package com.teldatro.lib_statistic

/**
 * startTime and endTime hold millisecond timestamps as strings; clickTime is milliseconds.
 */
class UserAction {
    /*** 操作类型 0为视图 1为事件 */
    @JvmField
    var type = 0

    /*** 根据后台给的模块id */
    @JvmField
    var moduleId = 0

    /*** 详情模块id；比如模板详情的id */
    @JvmField
    var mId = ""

    /*** 操作的时间戳 毫秒 */
    @JvmField
    var startTime = ""

    /*** 操作的时间戳 毫秒 */
    @JvmField
    var endTime = ""

    /*** 耗时 毫秒 */
    @JvmField
    var clickTime = 0
}
