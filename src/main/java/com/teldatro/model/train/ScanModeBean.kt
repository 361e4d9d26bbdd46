/*
 * Holds the sign-in and sign-out scan state side by side. Each side has two nullable timestamps, a
 * status code, finished and not-yet-finished counts, and a text label.
 */
package com.teldatro.model.train

/**
 * Because this is a data class, copy can change one side's six fields and keep the other side's
 * six.
 */
data class ScanModeBean(
    var signStart: Long?,//签到上次已签到的事件
    var signStarts: Long?,
    var signStartStatus: Int,// 签到即将开始日程 0:未到当前时间 1:当前时间在即将开始的两个日程之间 2:当前时间大于所有日程的时间或者没日程了
    var signStartFinishNum: Int,
    var signStartYetFinishNum: Int,
    var signStartStr: String,
    var signEnd: Long?, //签退上次已签退的事件
    var signEnds: Long?,
    var signEndStatus: Int,// 签退即将开始日程 0:未到当前时间 1:当前时间在即将开始的两个日程之间 2:当前时间大于所有日程的时间或者没日程了
    var signEndFinishNum: Int,
    var signEndYetFinishNum: Int,
    var signEndStr: String,
)
