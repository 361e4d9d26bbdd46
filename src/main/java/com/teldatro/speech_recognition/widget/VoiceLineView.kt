package com.teldatro.speech_recognition.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * Voice wave of the recognition screen: a few sine lines across the view whose height follows the
 * volume the recognizer reports (setVolume, 0..100 or a little more). startWave makes them move,
 * stopWave lets them fall flat.
 */
class VoiceLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3f
        color = Color.parseColor("#3A7BFF")
    }
    private val path = Path()
    private var volume = 0
    private var phase = 0f
    private var waving = false

    private val ticker = object : Runnable {
        override fun run() {
            if (!waving) return
            phase += 0.3f
            invalidate()
            postDelayed(this, FRAME_MS)
        }
    }

    fun setVolume(volume: Int) {
        this.volume = volume.coerceIn(0, MAX_VOLUME)
        invalidate()
    }

    fun startWave() {
        if (waving) return
        waving = true
        post(ticker)
    }

    fun stopWave() {
        waving = false
        removeCallbacks(ticker)
        volume = 0
        invalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        waving = false
        removeCallbacks(ticker)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = width.toFloat()
        val h = height.toFloat()
        if (w <= 0f || h <= 0f) return
        val mid = h / 2
        // A flat line at rest; a low floor while waving so the line still moves when it is quiet.
        val level = if (waving) Math.max(volume, 5) else volume
        val amplitude = mid * 0.9f * level / MAX_VOLUME
        for (line in 0 until LINES) {
            val a = amplitude * (LINES - line) / LINES
            path.reset()
            var x = 0f
            while (x <= w) {
                // Fades out at both ends.
                val edge = Math.sin(Math.PI * x / w).toFloat()
                val y = mid + a * edge * Math.sin((2 * Math.PI * x / w * 2) + phase + line * 0.6).toFloat()
                if (x == 0f) path.moveTo(x, y) else path.lineTo(x, y)
                x += STEP
            }
            paint.alpha = 255 - line * 60
            canvas.drawPath(path, paint)
        }
    }

    companion object {
        private const val MAX_VOLUME = 100
        private const val LINES = 3
        private const val STEP = 4f
        private const val FRAME_MS = 40L
    }
}
