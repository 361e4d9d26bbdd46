/*
 * Passes scale changes to the fragment. It stores the factor and updates the scale text, using 1
 * when curScaleFactor is null.
 */
package com.dallalix.lib_video.fragment

import com.dallalix.lib_video.listener.LandscapeScaleListener
import com.dallalix.lib_video.listener.ScaleFactor

class VideoFragmentScaleCallback(private val fragment: VideoFragment) : LandscapeScaleListener.ISCareCallback {
    override fun onScale(curScaleFactor: ScaleFactor?) {
        fragment.mScaleFactor = curScaleFactor
        fragment.setScaleText(curScaleFactor?.scaleFactor ?: 1.toFloat())
    }
}
