package com.teldatro.lib_robot.busEvent

/**
 * 功能描述 删除任务成功
 */
data class DeleteTaskSuccessEvent(
    val deleted: Boolean = false
)
