/*
 * Holds the supported alarm channel numbers, a Config list and a drawEnable string.
 */
package com.teldatro.model.ai.event

data class DeviceAlgoConfig(
    val supportAlarmChn: MutableList<Int>?,
    val config: MutableList<Config>?,
    val drawEnable: String?
) {
    /**
     * Starts both lists empty rather than null, so items can be added to them directly.
     */
    constructor(drawEnable: String?) : this(mutableListOf(), mutableListOf(), drawEnable)
}
