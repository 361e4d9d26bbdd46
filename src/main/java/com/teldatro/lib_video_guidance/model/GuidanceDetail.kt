/*
 * Holds a url together with the list of interactive events that goes with it.
 */
package com.teldatro.lib_video_guidance.model

data class GuidanceDetail(
    var url: String,
    var events: List<InteractiveEvent>
)
