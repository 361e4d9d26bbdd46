/*
 * Holds every editable field of a robot task (schedule, map, obstacle and path lists, reminder
 * settings) as one mutable data class.
 */
package com.teldatro.model.robot

/**
 * Defaults differ by field: most strings start empty, obstacleList and pathList start null, both
 * reminder lists start as empty mutable lists, and taskType starts at 1. Equality and copy() cover
 * all these properties.
 */
data class EditTaskInfo(
    var daysOfMonth: String? = "",
    var daysOfWeek: String? = "",
    var deviceName: String? = "",
    var executeTime: String? = "",
    var mac: String? = "",
    var obstacleList: MutableList<TaskObstacleInfo>? = null,
    var pathList: MutableList<TaskPathInfo>? = null,
    var robotId: Int? = 0,
    var robotMapId: Int? = 0,
    var scheduleType: String? = "",
    var taskId: Int? = 0,
    var taskName: String? = "",
    var taskType: Int? = 1,
    var enableCurrDayLoop: Boolean? = false,
    var currDayPredictLoopTimes: Int? = null,
    var isActiveSellingModel: Boolean? = null,
    var positionId: Int? = null,
    var positionName: String? = null,
    var isRemind: Boolean? = false,
    var isFinishRemind: Boolean? = false,
    var remindUserList: MutableList<RemindPerson>? = mutableListOf(),
    var isPriceTagCheckOpen: Boolean? = false,
    var finishRemindUserList: MutableList<RemindPerson>? = mutableListOf()
)
