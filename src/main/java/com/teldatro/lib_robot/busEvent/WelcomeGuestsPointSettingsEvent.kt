package com.teldatro.lib_robot.busEvent

import com.teldatro.model.robot.CurrentPTZInfo
import com.teldatro.model.robot.CurrentPosInfo
import com.teldatro.model.robot.DetectAreaInfo

/**
 * 功能描述 迎宾点设置
 */
data class WelcomeGuestsPointSettingsEvent(
    val currentPosInfo: CurrentPosInfo? = null,
    val currentPTZInfo: CurrentPTZInfo? = null,
    val detectAreaInfo: DetectAreaInfo? = null,
    val pic: String? = null,
)
