package com.oblaria.cameraview.listener

/**
 * What the capture button reports: a tap takes a picture, a long press records.
 */
interface CaptureListener {
    fun takePictures()

    fun recordStart()

    /** The recording was stopped before the minimum length; time in ms. */
    fun recordShort(time: Long)

    /** The recording ended; time in ms. */
    fun recordEnd(time: Long)

    fun recordZoom(zoom: Float)

    fun recordError()
}
