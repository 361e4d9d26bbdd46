package com.teldatro.model.robot

/**
 * Defaults of 0 make a new instance read as offline, uncharged, empty.
 */
data class SettingBattery(
    // 1为充电中 0为未充电
    var charging: Int? = 0,
    // 1在线 0不在线
    var online: Int? = 0,
    // 电量百分比
    var percentage: Int? = 0,
)
