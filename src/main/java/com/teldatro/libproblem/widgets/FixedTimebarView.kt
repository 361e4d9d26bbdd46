package com.teldatro.libproblem.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import obrorex.yongxiang.com.timerulerslib.views.RecordDataExistTimeSegment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

/**
 * A time ruler of fixed scale for picking a stretch of video: the whole width shows
 * mostLeft..mostRight, the chosen stretch (the first record clip) is drawn highlighted and can be
 * dragged along the ruler. Releasing a drag reports the stretch through onBarMove. While moving
 * is open (playback running) the play cursor advances one second per second from
 * updateCurrentTime; when it passes the end of the stretch, OnBarMoveFinish reports the stretch so
 * it can be played again.
 */
class FixedTimebarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var mostLeftTimeInMillis = 0L
    private var mostRightTimeInMillis = 0L
    private var currentTimeInMillis = 0L
    private val clips: MutableList<RecordDataExistTimeSegment> = ArrayList()
    private var onBarMoveListener: OnBarMoveListener? = null

    /** Keeps the dragged stretch inside the ruler, where there is video. */
    private var checkVideo = false
    private var moving = false
    private var dragging = false
    private var lastX = 0f

    private val density = resources.displayMetrics.density
    private val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FFCCCCCC")
        strokeWidth = density
    }
    private val clipPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#80FF9900")
        style = Paint.Style.FILL
    }
    private val clipBorderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FFFF9900")
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
    }
    private val cursorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FFE53935")
        strokeWidth = 2 * density
    }
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF999999")
        textSize = 10 * density
    }
    private val clipRect = RectF()

    private val moveRunnable = object : Runnable {
        override fun run() {
            if (!moving) {
                return
            }
            currentTimeInMillis += 1000
            val clip = clips.firstOrNull()
            if (clip != null && currentTimeInMillis >= clip.endTimeInMillisecond) {
                currentTimeInMillis = clip.endTimeInMillisecond
                moving = false
                invalidate()
                onBarMoveListener?.OnBarMoveFinish(clip.startTimeInMillisecond, clip.endTimeInMillisecond, currentTimeInMillis)
                return
            }
            invalidate()
            postDelayed(this, 1000)
        }
    }

    fun initTimebarLengthAndPosition(mostLeftTimeInMillis: Long, mostRightTimeInMillis: Long, currentTimeInMillis: Long) {
        this.mostLeftTimeInMillis = mostLeftTimeInMillis
        this.mostRightTimeInMillis = mostRightTimeInMillis
        this.currentTimeInMillis = currentTimeInMillis
        invalidate()
    }

    fun setRecordDataExistTimeClipsList(list: List<RecordDataExistTimeSegment>?) {
        clips.clear()
        if (list != null) {
            clips.addAll(list)
        }
        invalidate()
    }

    fun setOnBarMoveListener(listener: OnBarMoveListener?) {
        onBarMoveListener = listener
    }

    fun checkVideo(check: Boolean) {
        checkVideo = check
    }

    fun updateCurrentTime(timeInMillis: Long) {
        currentTimeInMillis = timeInMillis
        invalidate()
    }

    /** Starts advancing the play cursor, one second per second. */
    fun openMove() {
        removeCallbacks(moveRunnable)
        moving = true
        postDelayed(moveRunnable, 1000)
    }

    /** Stops the play cursor where it is. */
    fun closeMove() {
        moving = false
        removeCallbacks(moveRunnable)
    }

    fun recycle() {
        closeMove()
        onBarMoveListener = null
        clips.clear()
    }

    private fun timeToX(time: Long): Float {
        val span = mostRightTimeInMillis - mostLeftTimeInMillis
        if (span <= 0) {
            return 0f
        }
        return (time - mostLeftTimeInMillis).toFloat() / span * width
    }

    private fun dxToTime(dx: Float): Long {
        if (width <= 0) {
            return 0
        }
        return ((mostRightTimeInMillis - mostLeftTimeInMillis) * (dx / width)).toLong()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val wanted = (48 * density).toInt()
        val height = when (MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.EXACTLY -> MeasureSpec.getSize(heightMeasureSpec)
            MeasureSpec.AT_MOST -> min(wanted, MeasureSpec.getSize(heightMeasureSpec))
            else -> wanted
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val h = height.toFloat()
        val rulerY = h * 0.6f
        canvas.drawLine(0f, rulerY, width.toFloat(), rulerY, linePaint)
        for (clip in clips) {
            clipRect.set(timeToX(clip.startTimeInMillisecond), h * 0.2f, timeToX(clip.endTimeInMillisecond), rulerY)
            canvas.drawRect(clipRect, clipPaint)
            canvas.drawRect(clipRect, clipBorderPaint)
        }
        if (mostRightTimeInMillis > mostLeftTimeInMillis) {
            val left = timeFormat.format(Date(mostLeftTimeInMillis))
            val right = timeFormat.format(Date(mostRightTimeInMillis))
            canvas.drawText(left, 0f, h - 2 * density, textPaint)
            canvas.drawText(right, width - textPaint.measureText(right), h - 2 * density, textPaint)
            val x = timeToX(currentTimeInMillis)
            canvas.drawLine(x, 0f, x, rulerY, cursorPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val clip = clips.firstOrNull()
        if (!isEnabled || clip == null) {
            return false
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dragging = true
                lastX = event.x
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                if (dragging) {
                    var delta = dxToTime(event.x - lastX)
                    lastX = event.x
                    if (checkVideo) {
                        // The stretch may not leave the ruler.
                        delta = max(delta, mostLeftTimeInMillis - clip.startTimeInMillisecond)
                        delta = min(delta, mostRightTimeInMillis - clip.endTimeInMillisecond)
                    }
                    clip.startTimeInMillisecond += delta
                    clip.endTimeInMillisecond += delta
                    invalidate()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) {
                    dragging = false
                    parent?.requestDisallowInterceptTouchEvent(false)
                    currentTimeInMillis = clip.startTimeInMillisecond
                    invalidate()
                    onBarMoveListener?.onBarMove(clip.startTimeInMillisecond, clip.endTimeInMillisecond, currentTimeInMillis)
                }
            }
        }
        return true
    }

    override fun onDetachedFromWindow() {
        closeMove()
        super.onDetachedFromWindow()
    }

    interface OnBarMoveListener {
        fun onBarMove(screenLeftTime: Long, screenRightTime: Long, currentTime: Long)

        fun OnBarMoveFinish(screenLeftTime: Long, screenRightTime: Long, currentTime: Long)
    }
}
