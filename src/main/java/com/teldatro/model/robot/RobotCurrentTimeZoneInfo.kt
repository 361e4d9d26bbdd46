package com.teldatro.model.robot

/**
 * 设备当前时区及夏令时信息
 */
data class RobotCurrentTimeZoneInfo(
    var dstCfg: DstCfg? = DstCfg(),
    var dstEnable: Int? = 0,//夏令时是否启用 0-关闭 1-开启
    var result: Int? = 0,//结果为 1 则获取成功
    var timeZone: Int? = 8,//获取时区
    var mac: String? = "" //机器mac
)
