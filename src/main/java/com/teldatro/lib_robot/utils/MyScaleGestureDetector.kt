package com.teldatro.lib_robot.utils

import android.content.Context
import android.view.MotionEvent
import android.view.ScaleGestureDetector

/**
 * Pinch detector for the robot's map and shelf views. It runs the platform ScaleGestureDetector
 * and hands its listeners this detector, so they read scaleFactor and the focus point from it.
 */
class MyScaleGestureDetector(context: Context, private val listener: OnScaleGestureListener) {

    interface OnScaleGestureListener {
        fun onScale(detector: MyScaleGestureDetector): Boolean

        fun onScaleBegin(detector: MyScaleGestureDetector): Boolean

        fun onScaleEnd(detector: MyScaleGestureDetector)
    }

    open class SimpleOnScaleGestureListener : OnScaleGestureListener {
        override fun onScale(detector: MyScaleGestureDetector): Boolean = false

        override fun onScaleBegin(detector: MyScaleGestureDetector): Boolean = true

        override fun onScaleEnd(detector: MyScaleGestureDetector) {
        }
    }

    private val detector = ScaleGestureDetector(context, object : ScaleGestureDetector.OnScaleGestureListener {
        override fun onScale(detector: ScaleGestureDetector): Boolean =
            listener.onScale(this@MyScaleGestureDetector)

        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean =
            listener.onScaleBegin(this@MyScaleGestureDetector)

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            listener.onScaleEnd(this@MyScaleGestureDetector)
        }
    })

    val scaleFactor: Float
        get() = detector.scaleFactor

    val focusX: Float
        get() = detector.focusX

    val focusY: Float
        get() = detector.focusY

    fun onTouchEvent(event: MotionEvent): Boolean = detector.onTouchEvent(event)
}
