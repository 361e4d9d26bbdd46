package com.teldatro.model.train

/**
 * Holds the clock-in and clock-out sides together, each mirroring SignRecordBean's fields; times
 * and date lists may be null.
 */
data class SignRecordInfo(
        var signStart: Long?, // 上班时间
        var signStarts: Long?, // 上班延迟时间
        var signStartFinishNum: Int,//上班提前完成人数
        var signStartStatus: Int, // 打卡状态
        var signStartYetFinishNum: Int,//上班未签到
        var startSignDateList: MutableList<Long>?, // 上班延迟 list
        var ifLate: Int,
        var signEnd: Long?, // 下班时间
        var signEnds: Long?, // 下班延迟时间
        var signEndFinishNum: Int, //下班提前完成人数
        var signEndStatus: Int, // 下班打卡状态
        var signEndYetFinishNum: Int,//下班未签
        var ifEarly: Int,
        var endSignDateList: MutableList<Long>? // 下班延迟 list

)
