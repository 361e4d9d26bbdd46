/*
 * Channel and device identifiers plus a cloud config list and one non-null device config.
 */
package com.teldatro.model.ai.event

data class SubmitAlgoCofig(
    var channelId: Int,
    var mac: String?,
    var nvrMac: String?,
    var deviceVideoId: String?,
    var cloudAlgoConfig:List<CloudAlgoConfig>,
    var deviceAlgoConfig: DeviceAlgoConfig
)
