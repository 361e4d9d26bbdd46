package com.teldatro.lib_sign.event

/**
 * 考勤统计里点了某个人：切到明细页并只看这个人
 */
class StatisticDetailEvent(val userId: String?, val userName: String?)
