package com.teldatro.model.robot

/**
 * 任务日志推送
 */
data class RobotPushDataInfo2(

    /**
     * 部门id
     */
    var depId: Int? = 0,
    var depName: String? = "",
    /**
     * 1.开始执行 2. 暂停 3.继续执行 4.结束•
     */
    var msgType: Int? = 0,
    var robotName: String? = "",
    /**
     * 任务执行记录id
     */
    var taskExecuteRecordId: Int? = 0,
    var taskType: Int? = 0,

)
