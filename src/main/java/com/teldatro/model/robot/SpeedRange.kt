package com.teldatro.model.robot

/**
 * 速度范围
 * @param max Int 最大速度
 * @param min Int 最小速度
 */
data class SpeedRange(
    /**
     *最大速度
     */
    var max: Int? = 0,
    /**
     *最小速度
     */
    var min: Int? = 0
)
