package com.oblaria.cameraview.view

import android.content.Context
import android.util.AttributeSet

/**
 * Capture bar of the record screen: the bar of CaptureTwoLayout, with the recording length set
 * through setDuration.
 */
class CaptureLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CaptureTwoLayout(context, attrs, defStyleAttr) {

    /** Longest recording in ms. */
    fun setDuration(duration: Long) {
        setMaxDuration(duration)
    }
}
