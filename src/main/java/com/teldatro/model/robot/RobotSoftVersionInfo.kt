package com.teldatro.model.robot

/**
 * @ClassName RobotSoftVersionInfo
 */
data class RobotSoftVersionInfo(
    var canUpdateFlag: Int? = null,
    var deviceType: String?= null,
    var dtype: Int? = null,
    var id: Int?= null,
    var lastVersion: String?= null,
    var robotName: String?= null,
    var robotVersion: String?= null
)
