/*
 * Lets the user drag the four corners A to D of a detection area over a region sized to an image's
 * aspect ratio, without drawing the image itself. setData stores the area and image size.
 * updateImageRect, run from setData and onSizeChanged, fits that region centred in the view, and
 * both touch and drawing do nothing while it is empty. Corners are kept as fractions of the
 * region: toViewPoint turns them into view pixels for drawing and hit-testing, and toRatioPoint
 * turns a drag position back into fractions. Drags write straight into the DetectAreaInfo object
 * passed to setData, so the caller's object holds the edited corners.
 */
package com.teldatro.lib_robot.wiget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.teldatro.model.robot.DetectAreaInfo

import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

class ConfigFlowRangeWithOutPicView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * While null, onTouchEvent returns false and onDraw draws nothing.
     */
    private var flowAreaInfo: DetectAreaInfo? = null
    private var imageWidth = 0
    private var imageHeight = 0
    /**
     * View-space rectangle the image would occupy; set empty whenever the image or view size is
     * zero or negative.
     */
    private val imageRect = RectF()

    /**
     * The image dimensions are used only for their aspect ratio in updateImageRect; call this
     * again if the image size changes.
     */
    fun setData(data: DetectAreaInfo?, imageWidth: Int, imageHeight: Int) {
        this.flowAreaInfo = data
        this.imageWidth = imageWidth
        this.imageHeight = imageHeight
        updateImageRect()
        invalidate()
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 8f
    }

    private val pointPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    /**
     * Hit radius for grabbing a corner, deliberately larger than the 15px dot that is drawn.
     */
    private val touchRadius = 60f
    private val pointRadius = 15f

    /**
     * Holds "A" to "D" from a successful ACTION_DOWN until ACTION_UP or ACTION_CANCEL; null means
     * no drag is in progress.
     */
    private var draggingPoint: String? = null

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateImageRect()
    }

    /**
     * Example: a 1000x500 view and a 1920x1080 image give scale = min(0.521, 0.463) = 0.463, so
     * the region is 888.9x500 with left 55.6 and top 0.
     */
    private fun updateImageRect() {
        if (imageWidth <= 0 || imageHeight <= 0 || width <= 0 || height <= 0) {
            imageRect.setEmpty()
            return
        }
        val vw = width.toFloat()
        val vh = height.toFloat()
        val iw = imageWidth.toFloat()
        val ih = imageHeight.toFloat()

        val scale = min(vw / iw, vh / ih)
        val drawW = iw * scale
        val drawH = ih * scale

        val left = (vw - drawW) / 2f
        val top = (vh - drawH) / 2f
        val right = left + drawW
        val bottom = top + drawH

        imageRect.set(left, top, right, bottom)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false on ACTION_DOWN means the view receives no further events of that
        // gesture.
        val info = flowAreaInfo ?: return false
        if (imageRect.isEmpty()) return false

        val x = event.x
        val y = event.y

        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // 只处理在图片区域内的触摸
                if (!imageRect.contains(x, y)) {
                    return false
                }
                // A missing coordinate counts as 0, which places the corner at the region's
                // top-left.
                val ptA = toViewPoint(info.pointAX ?: 0f, info.pointAY ?: 0f)
                val ptB = toViewPoint(info.pointBX ?: 0f, info.pointBY ?: 0f)
                val ptC = toViewPoint(info.pointCX ?: 0f, info.pointCY ?: 0f)
                val ptD = toViewPoint(info.pointDX ?: 0f, info.pointDY ?: 0f)

                // Checked in order A, B, C, D, so when handles overlap within the radius the
                // earlier letter wins; a miss returns false and the gesture is not tracked.
                draggingPoint = when {
                    getDistance(x, y, ptA.x, ptA.y) < touchRadius -> "A"
                    getDistance(x, y, ptB.x, ptB.y) < touchRadius -> "B"
                    getDistance(x, y, ptC.x, ptC.y) < touchRadius -> "C"
                    getDistance(x, y, ptD.x, ptD.y) < touchRadius -> "D"
                    else -> null
                }
                // 如果点在控制点上，返回true，否则返回false
                draggingPoint != null
            }
            MotionEvent.ACTION_MOVE -> {
                if (draggingPoint != null) {
                    // 限制触摸点在图片范围内
                    val clampedX = x.coerceIn(imageRect.left, imageRect.right)
                    val clampedY = y.coerceIn(imageRect.top, imageRect.bottom)
                    // Clamping keeps the stored fractions within 0..1; e.g. dragging left of the
                    // region stores x = 0.
                    val ratioPoint = toRatioPoint(clampedX, clampedY)
                    when (draggingPoint) {
                        "A" -> {
                            info.pointAX = ratioPoint.x
                            info.pointAY = ratioPoint.y
                        }
                        "B" -> {
                            info.pointBX = ratioPoint.x
                            info.pointBY = ratioPoint.y
                        }
                        "C" -> {
                            info.pointCX = ratioPoint.x
                            info.pointCY = ratioPoint.y
                        }
                        "D" -> {
                            info.pointDX = ratioPoint.x
                            info.pointDY = ratioPoint.y
                        }
                    }
                    invalidate()
                }
                // MOVE is consumed even when nothing is being dragged.
                true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                draggingPoint = null
                true
            }
            else -> super.onTouchEvent(event)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val info = flowAreaInfo ?: return
        if (imageRect.isEmpty()) return

        // 只绘制绘制区域，不绘制背景和图片
        drawAreaPath(canvas, info)
    }

    /**
     * Draws the closed outline A-B-C-D-A, with edge C-D in a second colour. A-B-C is one path so
     * the stroke joins at B.
     */
    private fun drawAreaPath(canvas: Canvas, areaInfo: DetectAreaInfo) {
        val ptA = toViewPoint(areaInfo.pointAX ?: 0f, areaInfo.pointAY ?: 0f)
        val ptB = toViewPoint(areaInfo.pointBX ?: 0f, areaInfo.pointBY ?: 0f)
        val ptC = toViewPoint(areaInfo.pointCX ?: 0f, areaInfo.pointCY ?: 0f)
        val ptD = toViewPoint(areaInfo.pointDX ?: 0f, areaInfo.pointDY ?: 0f)

        // 先绘制A-B-C折线
        paint.color = Color.parseColor("#37CCF8")
        val diagonalPath = Path()
        diagonalPath.moveTo(ptA.x, ptA.y)
        diagonalPath.lineTo(ptB.x, ptB.y)
        diagonalPath.lineTo(ptC.x, ptC.y)
        canvas.drawPath(diagonalPath, paint)

        // 再绘制C-D线段
        paint.color = Color.parseColor("#FF9900") // 更改颜色
        canvas.drawLine(ptC.x, ptC.y, ptD.x, ptD.y, paint)
        paint.color = Color.parseColor("#37CCF8") // 更改颜色
        canvas.drawLine(ptD.x, ptD.y, ptA.x, ptA.y, paint)

        // 绘制各个点 - A、B显示为蓝色，C、D显示为橙色
        drawPoint(canvas, ptA, Color.BLUE)
        drawPoint(canvas, ptB, Color.BLUE)
        drawPoint(canvas, ptC, Color.parseColor("#FF9900"))
        drawPoint(canvas, ptD, Color.parseColor("#FF9900"))
    }

    /**
     * Example with the 888.9x500 region at left 55.6: ratio (0.5, 0.25) maps to (55.6 + 444.4,
     * 125) = (500, 125).
     */
    private fun toViewPoint(ratioX: Float, ratioY: Float): PointF {
        val x = imageRect.left + ratioX * imageRect.width()
        val y = imageRect.top + ratioY * imageRect.height()
        return PointF(x, y)
    }

    /**
     * Inverse of toViewPoint. It is only called after onTouchEvent has checked that imageRect is
     * not empty, so the divisors are positive.
     */
    private fun toRatioPoint(viewX: Float, viewY: Float): PointF {
        val rx = (viewX - imageRect.left) / imageRect.width()
        val ry = (viewY - imageRect.top) / imageRect.height()
        return PointF(rx, ry)
    }

    /**
     * Plain Euclidean distance in view pixels, compared against touchRadius.
     */
    private fun getDistance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
        return sqrt((x1 - x2).pow(2) + (y1 - y2).pow(2))
    }

    /**
     * pointPaint is shared, so its colour is overwritten on every call.
     */
    private fun drawPoint(canvas: Canvas, point: PointF, color: Int) {
        pointPaint.color = color
        canvas.drawCircle(point.x, point.y, pointRadius, pointPaint)
    }
}
