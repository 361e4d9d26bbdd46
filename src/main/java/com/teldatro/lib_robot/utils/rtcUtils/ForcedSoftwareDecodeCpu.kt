package com.teldatro.lib_robot.utils.rtcUtils

/**
 * 定义需要特殊处理的CPU规则
 * 这样，如果遇到新的CPU需要处理，只需要在这里添加一个新的枚举成员即可。
 */
enum class ForcedSoftwareDecodeCpu(
    val hardwareId: String,
    val maxHwWidth: Int,
    val maxHwHeight: Int
) {
    // 高通骁龙680
    // pf 6225
    SNAPDRAGON_680("SM6225", 1920, 1080);
}
