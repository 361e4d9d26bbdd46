/*
 * One guidance list entry; GuidanceAdapter treats a videoId of 0 as a disabled entry.
 */
package com.teldatro.lib_video_guidance.model

data class VideoGuidanceBean(
    var name: String,
    var status: Int,
    var videoId: Int,
    var icon: String,
    var code: String
)
