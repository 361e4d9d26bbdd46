/*
 * Draws a draggable crosshair: a marker bitmap at the current point, with four lines running from
 * the view edges to just short of the marker. Dragging moves the point, clamped to the view's
 * size. On release, the point is converted to screen coordinates and reported through
 * onPointChanged. onLayout records the size and places the first point at three quarters across
 * and half way down. setPoint and the two init methods move the point after a 100 ms delay. onDraw
 * reads all of this state from fields, and every change ends with invalidate.
 */
package com.lc.media.components.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import com.lc.media.components.R
import com.lc.media.components.log.LCMediaLogger

class LCPointToPointView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), View.OnTouchListener {

    /**
     * Both markers are decoded lazily on first use; drawing offsets take the size from the pressed
     * bitmap for either one.
     */
    private val pressBitmap by lazy { resources.getDrawable(R.mipmap.video_btn_three_cameras_zhinakanna_h).toBitmap() }
    private val normalBitmap by lazy { resources.getDrawable(R.mipmap.video_btn_three_cameras_zhinakanna_n).toBitmap() }

    private val canvasPaint by lazy {
        Paint().apply {
            color = Color.WHITE
            strokeWidth = 5F
            // 抗锯齿
            isAntiAlias = true
            // 空心
            style = Paint.Style.STROKE
            //绘制阴影
            setShadowLayer(10F, 2F, 2F, Color.GRAY)
        }
    }

    private var parentWidth = 0
    private var parentHeight = 0
    private var isInitPoint = false
    private var isMove = false
    private var pointX = 0f
    private var pointY = 0f
    /**
     * Receives raw screen coordinates of the release point, not view-local ones.
     */
    var onPointChanged: ((Float, Float) -> Unit)? = null

    init {
        // 绑定事件监听
        setOnTouchListener(this)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.save()
        val pX = pointX
        val pY = pointY
        // While dragging, both the lines and the marker switch to the highlighted look.
        canvasPaint.color = if (isMove) Color.rgb(0xf1, 0x8d, 0x00) else Color.WHITE
        val bitmap = if (isMove) {
            pressBitmap
        } else {
            normalBitmap
        }
        // Centres the bitmap on the point: a 60 px wide bitmap at pX 300 is drawn starting at x
        // 270.
        canvas?.drawBitmap(bitmap, pX - pressBitmap.width / 2, pY - pressBitmap.height / 2, null)

        //绘制线
        canvas?.drawLine(0f, pY, pX - pressBitmap.width / 2 - CIRCLE_RADIUS, pY, canvasPaint) // 横向线 从左到点绘制
        canvas?.drawLine(pX, 0f, pX, pY - pressBitmap.height / 2 - CIRCLE_RADIUS, canvasPaint) // 竖直向线 从顶到点绘制
        canvas?.drawLine(
            pX + pressBitmap.width / 2 + CIRCLE_RADIUS,
            pY,
            parentWidth.toFloat(),
            pY,
            canvasPaint
        ) // 横向线 从点到右边绘制
        canvas?.drawLine(
            pX,
            pY + pressBitmap.height / 2 + CIRCLE_RADIUS,
            pX,
            parentHeight.toFloat(),
            canvasPaint
        ) // 竖直向线 从点到底部绘制

        canvas?.restore()
    }


    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        LCMediaLogger.log(4, TAG, "onTouchEvent:${event?.action}")
        // Returning true for every event, including null, keeps this view receiving the rest of
        // the gesture.
        if (event == null) return true
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                pointX = event.x
                pointY = event.y
                isMove = false
                invalidate()
            }

            MotionEvent.ACTION_MOVE -> {
                // Clamps the point to 0..parentWidth and 0..parentHeight; an x of -15 becomes 0,
                // and an x of 900 in an 800-wide view becomes 800.
                pointX = if (event.x < 0) 0f else if (event.x > parentWidth) parentWidth.toFloat() else event.x
                pointY = if (event.y < 0) 0f else if (event.y > parentHeight) parentHeight.toFloat() else event.y
                isMove = true
                invalidate()
            }

            // Only the release reports a position; ACTION_DOWN and ACTION_MOVE just redraw.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isMove = false
                invalidate()
                // 将抬起点限制在视图范围内后换算为屏幕坐标
                val rx = when {
                    event.x < 0 -> {
                        event.rawX - event.x
                    }

                    event.x > parentWidth -> {
                        event.rawX - event.x + parentWidth
                    }

                    else -> {
                        event.rawX
                    }
                }
                // Works the same way vertically: rawY minus y is the view's top edge on screen, so
                // an overshoot is pulled back to the top or bottom edge.
                val ry = when {
                    event.y < 0 -> {
                        event.rawY - event.y
                    }

                    event.y > parentHeight -> {
                        event.rawY - event.y + parentHeight
                    }

                    else -> {
                        event.rawY
                    }
                }
                LCMediaLogger.log(4, TAG, "MotionEvent.ACTION_MOVE  event.x:${event.x} event.y:${event.y}  event.rawX:${event.rawX}  event.rawY:${event.rawY}  rawX:$rx rawY:$ry ")
                onPointChanged?.invoke(rx, ry)
            }
        }
        return true
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Size is read only when the bounds change; the default point is set just once, so later
        // layouts keep the position the user chose.
        if (changed) {
            parentWidth = right - left
            parentHeight = bottom - top
            if (!isInitPoint) {
                isInitPoint = true
                // Three quarters across and half way down, so an 800x400 view gives (600, 200).
                pointX = parentWidth.times(3).div(4).toFloat()
                pointY = parentHeight.div(2).toFloat()
            }
            LCMediaLogger.log(4, TAG, "onLayout parentWidth:${parentWidth} parentHeight${parentHeight}")
        }

    }

    fun setPoint(pointX: Float, pointY: Float) {
        // The point changes 100 ms after the call, not at once; these are view-local coordinates,
        // unlike the raw ones that onPointChanged reports.
        postDelayed({
            LCMediaLogger.log(4, TAG, "windowPoint: setPoint pointX:${pointX} pointY${pointY}")
            this@LCPointToPointView.pointX = pointX
            this@LCPointToPointView.pointY = pointY
            invalidate()
        }, 100)
    }

    fun initPointLeftRight() {
        postDelayed({
            // Logs the old point, then resets to the same default that onLayout uses.
            LCMediaLogger.log(4, TAG, "windowPoint: initPointLeftRight pointX:${pointX} pointY${pointY}")
            pointX = parentWidth.times(3).div(4).toFloat()
            pointY = parentHeight.div(2).toFloat()
            invalidate()
        }, 100)
    }

    fun initPointFull() {
        postDelayed({
            LCMediaLogger.log(4, TAG, "windowPoint: initPointFull pointX:${pointX} pointY${pointY}")
            // Centred across and three quarters down, so an 800x400 view gives (400, 300).
            pointX = parentWidth.div(2).toFloat()
            pointY = parentHeight.times(3).div(4).toFloat()
            invalidate()
        }, 100)
    }

    companion object {
        private const val TAG = "LCPointToPointView-----------"
        private const val DISTANCE = 60
        private const val CIRCLE_RADIUS = 20f
    }
}
