package com.teldatro.libmediaviewer.widget

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import tv.danmaku.ijk.media.ijkplayerview.widget.media.AndroidMediaController

/**
 * The media viewer's video controller: the player's standard controls plus a play-speed button
 * (shown when the company allows multiple speeds) that steps through SPEEDS and tells the
 * listener each new speed.
 */
class WdzMediaController(context: Context, useFastForward: Boolean) :
    AndroidMediaController(context, useFastForward) {

    interface OnSpeedChangedListener {
        fun onSpeedChanged(speed: Float)
    }

    private var speedListener: OnSpeedChangedListener? = null
    private var speedPosition = 1
    private var speedVisible = false
    private val tvSpeed: TextView = TextView(context).apply {
        setTextColor(Color.WHITE)
        setPadding(24, 12, 24, 12)
        setOnClickListener {
            updateSpeedPosition((speedPosition + 1) % SPEEDS.size)
            speedListener?.onSpeedChanged(SPEEDS[speedPosition])
        }
    }

    init {
        updateSpeedText()
    }

    fun setOnSpeedChangedListener(listener: OnSpeedChangedListener?) {
        speedListener = listener
    }

    fun showSpeedBtn(show: Boolean) {
        speedVisible = show
        tvSpeed.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** Marks the speed at [position] of SPEEDS (1 is normal speed) as the current one. */
    fun updateSpeedPosition(position: Int) {
        speedPosition = position.coerceIn(0, SPEEDS.size - 1)
        updateSpeedText()
    }

    override fun setAnchorView(view: View) {
        super.setAnchorView(view)
        (tvSpeed.parent as? FrameLayout)?.removeView(tvSpeed)
        addView(tvSpeed, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.END or Gravity.TOP))
        tvSpeed.visibility = if (speedVisible) View.VISIBLE else View.GONE
    }

    private fun updateSpeedText() {
        tvSpeed.text = "${SPEEDS[speedPosition]}X"
    }

    companion object {
        private val SPEEDS = floatArrayOf(0.5f, 1.0f, 1.25f, 1.5f, 2.0f)
    }
}
