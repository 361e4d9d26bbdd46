/*
 * Holds one channel's entered and exited counts, as totals and increases, with a rule type and
 * start and end coordinates.
 */
package com.lc.media.components.base.bean

import kotlinx.serialization.Serializable

/**
 * Serialized keys are the snake_case property names exactly as written.
 */
@Serializable
data class PassengerFlowStatistics(
    val channel: Int,
    val end_x: Int,
    val end_y: Int,
    val entered_increase: Int,
    val entered_total: Int,
    val exited_increase: Int,
    val exited_total: Int,
    val rule_type: Int,
    val start_x: Int,
    val start_y: Int,
) : BaseFrame()
