package com.teldatro.camrea.secend.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.FrameLayout
import com.teldatro.camrea.secend.action.CustomTouchListener

/**
 * Touch layer over the camera preview. A pinch reports zoom (spreading) or ZoomOut (closing) once
 * per gesture step; taps, double taps and long presses report their point to CustomTouchListener.
 */
class CustomGestureDetectorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var customTouchListener: CustomTouchListener? = null

    private val scaleDetector = ScaleGestureDetector(context,
        object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                val factor = detector.scaleFactor
                // Small changes are accumulated until they amount to a step either way.
                if (factor > 1.05f) {
                    customTouchListener?.zoom()
                    return true
                }
                if (factor < 0.95f) {
                    customTouchListener?.ZoomOut()
                    return true
                }
                return false
            }
        })

    private val gestureDetector = GestureDetector(context,
        object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(e: MotionEvent): Boolean = true

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                customTouchListener?.click(e.x, e.y)
                return true
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                customTouchListener?.doubleClick(e.x, e.y)
                return true
            }

            override fun onLongPress(e: MotionEvent) {
                customTouchListener?.longClick(e.x, e.y)
            }
        })

    fun setCustomTouchListener(listener: CustomTouchListener?) {
        customTouchListener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        // While two fingers are down only the pinch counts.
        if (!scaleDetector.isInProgress) {
            gestureDetector.onTouchEvent(event)
        }
        return true
    }
}
