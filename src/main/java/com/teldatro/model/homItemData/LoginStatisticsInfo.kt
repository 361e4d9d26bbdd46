/*
 * Holds nullable login counts and rates for today, yesterday, the last seven days, and the current
 * user's week and month.
 */
package com.teldatro.model.homItemData

/**
 * Every field defaults to null, so a missing value stays null rather than zero.
 */
data class LoginStatisticsInfo(
    var loginAccount: Int? = null, //今日登录帐号
    var loginRate: Float? = null, //今日登录率
    var meLoginCountThisMonth: Int? = null, //本月登录天数
    var meLoginCountThisWeek: Int? = null, //本周登录天数
    var notLoginAccount: Int? = null, //今日未登录帐号
    var totalAccount: Int? = null,
    var yesterdayLoginAccount: Int? = null, //昨日登录账号
    var yesterdayNotLoginAccount: Int? = null, //昨日未登录账号
    var yesterdayLoginRate: Float? = null, //昨日登录率
    var lastSevenDayLoginAccount: Int? = null, //近七日登录账号
    var lastSevenDayNotLoginAccount: Int? = null, //近七日未登录账号
    var lastSevenDayLoginRate: Float? = null //近七日登录率
)
