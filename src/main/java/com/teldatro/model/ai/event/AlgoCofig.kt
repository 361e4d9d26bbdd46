/*
 * Combines a mutable list of CloudAlgoConfig with a single DeviceAlgoConfig.
 */
package com.teldatro.model.ai.event

data class AlgoCofig(
    val cloudAlgoConfig: MutableList<CloudAlgoConfig>,
    var deviceAlgoConfig: DeviceAlgoConfig
) {
    /**
     * Starts with no cloud entries and a DeviceAlgoConfig built from null.
     */
    constructor() : this(
        cloudAlgoConfig = arrayListOf(), DeviceAlgoConfig(null)
    )
}
