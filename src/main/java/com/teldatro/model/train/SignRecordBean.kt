package com.teldatro.model.train

/**
 * signType is 0 for clock-in and 1 for clock-out; time fields may be null.
 */
data class SignRecordBean(
    var signStartTime: Long?, // 上班时间
    var signStartTimes: Long?, // 上班延迟时间
    var signStartTimeFinishNum: Int,//上班提前完成人数
    var signStartTimeYetFinishNum: Int,//上班未签到
    var signStartTimeStatus: Int, // 打卡状态
    var startSignTimeDateList: MutableList<Long>?, // 上班延迟 list
    var ifLateTime: Int, // 0 正常 1 迟到
    var signType: Int// 打卡类型 0上 1下
)
