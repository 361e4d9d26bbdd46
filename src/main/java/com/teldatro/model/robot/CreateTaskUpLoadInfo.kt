/*
 * A mutable data class holding the settings of one robot task. Every property is a nullable var
 * with a default, so an empty instance can be filled in field by field. The ID and name lists run
 * side by side (paths, obstacles, remind people), but nothing here keeps their lengths equal.
 */
package com.teldatro.model.robot

/**
 * The generated copy() is shallow, so copies share the same reminder lists. Changing any var
 * alters equals and hashCode, so don't mutate an instance while it is a hash key.
 */
data class CreateTaskUpLoadInfo(
    var taskId: Int? = null,
    var daysOfMonth: String? = null,
    var daysOfWeek: String? = null,
    var executeTime: String? = null,
    var mac: String? = null,
    var robotName: String? = null,
    var pathIds: List<Int>? = null,
    var pathNames: List<String>? = null,
    var scheduleType: String? = "weekly",
    var appLastScheduleType: String? = "weekly", //本地变量

    var taskName: String? = null,
    var taskType: Int? = 1,
    var obstacleIds: List<Int>? = null,//音波避障
    var obstacleNames: List<String>? = null,//音波避障

    var enableCurrDayLoop: Boolean? = false,
    var currDayPredictLoopTimes: Int? = null,  //重复执行 次数


    var isActiveSellingModel: Boolean? = true,
    var positionId: Int? = null,
    var positionName: String? = null,


    var isRemind: Boolean? = false,//任务开始提醒
    var remindPeople: MutableList<Int>? = mutableListOf(),
    var remindPeopleName: MutableList<String>? = mutableListOf(),

    var isFinishRemind: Boolean? = false,//任务结束提醒
    var finishRemindPeople: MutableList<Int>? = mutableListOf(),
    var finishRemindPeopleName: MutableList<String>? = mutableListOf(),//任务结束提醒

    var taskWelcomeModeDto: TaskWelcomeModeDto? = null,
    var welcomeMode: TaskWelcomeModeDto? = null,
    var enable: Boolean? = false,

    var isPriceTagCheckOpen: Boolean? = false, //价签巡检

    )
