package com.teldatro.lib_sign.event

/**
 * 考勤统计筛选：点击的筛选项，0 签到类型，1 手机标识，2 签到方式
 */
class SignScreenEvent(val type: Int)
