package com.teldatro.model.robot

/**
 * 获取充电桩坐标响应模型
 */
data class RobotGetChargerCfgRes(
    var position: MapPoint? = MapPoint(),
    var threshold: Int? = 0
)
