package com.teldatro.camrea.secend.action

/**
 * Gestures on the camera preview reported by CustomGestureDetectorView: a pinch out or in, a tap,
 * a double tap and a long press, with the touch point in view coordinates.
 */
interface CustomTouchListener {
    /** 放大 */
    fun zoom()

    /** 缩小 */
    fun ZoomOut()

    fun click(x: Float, y: Float)

    fun doubleClick(x: Float, y: Float)

    fun longClick(x: Float, y: Float)
}
