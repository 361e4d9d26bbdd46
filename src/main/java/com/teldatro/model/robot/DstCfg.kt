package com.teldatro.model.robot

/**
 * 夏令时时间设置
 */
data class DstCfg(
        var beginTime: RobotTimeInfo? = RobotTimeInfo(),
        var dstBias: Int? = 0,
        var endTime: RobotTimeInfo? = RobotTimeInfo()

)
