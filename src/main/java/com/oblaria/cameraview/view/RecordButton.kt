package com.oblaria.cameraview.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.min

/**
 * The round capture button: a tap takes a picture, a long press records until released or until
 * the maximum length, with the elapsed time shown as a ring. Dragging up while recording zooms.
 */
@SuppressLint("ViewConstructor")
class RecordButton(context: Context) : View(context) {

    interface OnRecordStateChangedListener {
        fun takePictures()
        fun recordShort(time: Long)
        fun recordProcess(time: Long)
        fun recordStart()
        fun recordEnd(time: Long)
        fun recordError()
        fun onZoom(percentage: Float)
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val handler = Handler(Looper.getMainLooper())
    private var listener: OnRecordStateChangedListener? = null
    private var buttonState = BUTTON_STATE_BOTH
    private var maxDuration = 10_000L
    private var minDuration = 1_500L
    private var pressTime = 0L
    private var downY = 0f
    private var recording = false
    private var elapsed = 0L
    private var recordedThisPress = false

    private val startRecord = Runnable {
        recording = true
        recordedThisPress = true
        pressTime = SystemClock.uptimeMillis()
        listener?.recordStart()
        handler.post(tick)
    }

    private val tick: Runnable = object : Runnable {
        override fun run() {
            if (!recording) return
            elapsed = SystemClock.uptimeMillis() - pressTime
            listener?.recordProcess(elapsed)
            invalidate()
            if (elapsed >= maxDuration) {
                finishRecord()
            } else {
                handler.postDelayed(this, 100)
            }
        }
    }

    fun setCaptureListener(listener: OnRecordStateChangedListener?) {
        this.listener = listener
    }

    /** BUTTON_STATE_ONLY_CAPTURE, BUTTON_STATE_ONLY_RECORDER or BUTTON_STATE_BOTH. */
    fun setButtonFeatures(state: Int) {
        buttonState = state
    }

    fun setMaxDuration(duration: Long) {
        maxDuration = duration
    }

    fun setMinDuration(duration: Long) {
        minDuration = duration
    }

    /** Ends a running recording as if the button was released. */
    fun stopRecord() {
        handler.removeCallbacks(startRecord)
        if (recording) {
            finishRecord()
        }
    }

    /** Back to the idle state (no recording, empty ring). */
    fun reset() {
        handler.removeCallbacks(startRecord)
        handler.removeCallbacks(tick)
        recording = false
        elapsed = 0
        invalidate()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.y
                recordedThisPress = false
                if (buttonState != BUTTON_STATE_ONLY_CAPTURE) {
                    handler.postDelayed(startRecord, ViewConfiguration.getLongPressTimeout().toLong())
                }
            }
            MotionEvent.ACTION_MOVE -> if (recording && height > 0) {
                val up = (downY - event.y).coerceAtLeast(0f)
                listener?.onZoom((up / (height * 3f)).coerceAtMost(1f))
            }
            MotionEvent.ACTION_UP -> {
                handler.removeCallbacks(startRecord)
                if (recording) {
                    finishRecord()
                } else if (!recordedThisPress && buttonState != BUTTON_STATE_ONLY_RECORDER) {
                    listener?.takePictures()
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                handler.removeCallbacks(startRecord)
                if (recording) {
                    reset()
                    listener?.recordError()
                }
            }
        }
        return true
    }

    private fun finishRecord() {
        val time = SystemClock.uptimeMillis() - pressTime
        recording = false
        handler.removeCallbacks(tick)
        if (time < minDuration) {
            listener?.recordShort(time)
        } else {
            listener?.recordEnd(time)
        }
        elapsed = 0
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        val radius = min(width, height) / 2f
        paint.style = Paint.Style.FILL
        paint.color = 0x80DDDDDD.toInt()
        canvas.drawCircle(cx, cy, radius, paint)
        paint.color = Color.WHITE
        canvas.drawCircle(cx, cy, radius * if (recording) 0.5f else 0.7f, paint)
        if (recording && maxDuration > 0) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = radius * 0.08f
            paint.color = 0xFF00C853.toInt()
            val inset = paint.strokeWidth / 2
            canvas.drawArc(RectF(cx - radius + inset, cy - radius + inset, cx + radius - inset, cy + radius - inset),
                -90f, 360f * elapsed / maxDuration, false, paint)
        }
    }

    companion object {
        const val BUTTON_STATE_ONLY_CAPTURE = 257
        const val BUTTON_STATE_ONLY_RECORDER = 258
        const val BUTTON_STATE_BOTH = 259
    }
}
