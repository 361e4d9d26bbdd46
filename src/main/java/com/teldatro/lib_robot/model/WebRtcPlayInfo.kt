/*
 * Bundles what one WebRTC playback needs: stream url, lifecycle owner, and loading, failure and
 * track views.
 */
package com.teldatro.lib_robot.model

import androidx.lifecycle.LifecycleOwner
import com.teldatro.lib_robot.wiget.RtcFailView
import com.teldatro.lib_robot.wiget.RtcGetTrackView
import com.teldatro.lib_robot.wiget.RtcLoadingView

/**
 * Unlike the message models, every field here is required and non-null.
 */
data class WebRtcPlayInfo(
    var url:String,
    var lifecycleOwner: LifecycleOwner,
    var animView: RtcLoadingView,
    var failView: RtcFailView,
    var getVideoTrackView: RtcGetTrackView,
    var needTrackFirst:Boolean
)
