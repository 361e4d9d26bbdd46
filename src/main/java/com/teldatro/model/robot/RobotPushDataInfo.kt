package com.teldatro.model.robot

/**
 * 任务日志推送
 */
data class RobotPushDataInfo (

    /**
     * 部门id
     */
    var depId: Int? = 0,

    /**
     * 1.开始执行 2. 暂停 3.继续执行 4.结束•
     */
    var msgType: Int? = 0,

    /**
     * 部门名称
     */
    var depName: String? = "",

    /**
     * 任务日志数据
     */
    var logIds: List<Int>? = mutableListOf(),


)
