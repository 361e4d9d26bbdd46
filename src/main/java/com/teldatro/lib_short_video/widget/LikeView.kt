package com.teldatro.lib_short_video.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * The touch layer over a short video: a double tap likes the video, a single tap plays or pauses
 * it.
 */
class LikeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnLikeListener {
        fun onLikeListener()
    }

    interface OnPlayPauseListener {
        fun onPlayOrPause()
    }

    private var onLikeListener: OnLikeListener? = null
    private var onPlayPauseListener: OnPlayPauseListener? = null

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            onPlayPauseListener?.onPlayOrPause()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            onLikeListener?.onLikeListener()
            return true
        }
    })

    fun setOnLikeListener(listener: OnLikeListener) {
        onLikeListener = listener
    }

    fun setOnPlayPauseListener(listener: OnPlayPauseListener) {
        onPlayPauseListener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }
}
