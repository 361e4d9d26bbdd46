/*
 * Stores the latest scale factor on the fragment and shows it as text, using 1.0 when the factor
 * is null.
 */
package com.dallalix.lib_video.fragment

import com.dallalix.lib_video.listener.LandscapeScaleListener
import com.dallalix.lib_video.listener.ScaleFactor

class VideoPlayScaleCallback(private val fragment: VideoPlayFragment) : LandscapeScaleListener.ISCareCallback {
    override fun onScale(scaleFactor: ScaleFactor?) {
        fragment.mScaleFactor=scaleFactor
        fragment.setScaleText(scaleFactor?.scaleFactor ?: 1.0f)
    }
}
