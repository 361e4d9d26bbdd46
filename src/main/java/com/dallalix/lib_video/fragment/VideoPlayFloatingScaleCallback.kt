/*
 * Receives scale changes from the landscape scale listener and applies them to the floating
 * fragment. It stores the factor, updates the scale label and records a remote-zoom click event.
 */
package com.dallalix.lib_video.fragment

import com.dallalix.lib_video.listener.LandscapeScaleListener
import com.dallalix.lib_video.listener.ScaleFactor
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.EventTrackRemoteCruise
import com.teldatro.lib_statistic.WDZBuriedPointManager

class VideoPlayFloatingScaleCallback constructor(private val fragment: VideoPlayFloatingFragment) :
    LandscapeScaleListener.ISCareCallback {
    override fun onScale(scaleFactor: ScaleFactor?) {
        fragment.mScaleFactor = scaleFactor
        // A null factor is shown as 1.0.
        fragment.setScaleText(scaleFactor?.scaleFactor ?: 1.0f)
        WDZBuriedPointManager.getInstance().addPoint(fragment.requireContext(), EventTrackRemoteCruise.BP_REMOTE_ZOOM.pageId, EventTrackRemoteCruise.BP_REMOTE_ZOOM.pageName, BuriedPointEventType.Click)
    }
}
