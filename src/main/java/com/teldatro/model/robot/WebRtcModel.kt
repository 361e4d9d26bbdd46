/*
 * Carries a required WebRTC signal URL and an optional auxiliary-video flag that is false by
 * default.
 */
package com.teldatro.model.robot

data class WebRtcModel(
    val webrtcSignalUrl: String,
    var isAuxiliaryVideo: Boolean? = false,//是否是副镜头视频
)
