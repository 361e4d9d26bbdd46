/*
 * Draws a map bitmap scaled to the view width, outlines each obstacle polygon from PrimaryMapInfo
 * over it, and lets the user tap numbered obstacles to toggle their indices in a chosen list.
 * setUseData must run first. It builds the paints, sorts each obstacle's vertices around their
 * mean point, computes each centroid and starts the bitmap download, whose result triggers a
 * re-measure and redraw. onDraw rebuilds each obstacle's Path in view coordinates and stores it on
 * the obstacle, and onTouchEvent hit-tests taps against those stored paths. getViewShots renders
 * the view into a bitmap with selection highlighting switched off.
 */
package com.teldatro.lib_robot.wiget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.createBitmap
import com.teldatro.lib_robot.R
import com.teldatro.lib_utils.image.ImageDownloadCallback
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.robot.MapPoint
import com.teldatro.model.robot.PrimaryMapInfo
import com.socks.library.KLog
import kotlin.math.atan2
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

class QuadrilateralDialogView : View {
    lateinit var primaryMapInfo: com.teldatro.model.robot.PrimaryMapInfo
    lateinit var primaryBitmap: Bitmap
    /**
     * Measured width, which sets the scale; viewHeight stays 0 until the bitmap has loaded.
     */
    private var viewWith = 0
    private var viewHeight = 0
    /**
     * Factor from bitmap pixels to view pixels, applied to every map coordinate when drawing.
     */
    private var scale: Float = 0f
    private var noNumber = 0
    private lateinit var unSelectPaint: Paint
    private lateinit var selectPaint: Paint
    private lateinit var textPaint: Paint
    private lateinit var circlePaint: Paint
    private lateinit var scaledPaint: Paint
    private lateinit var scaledCirPaint: Paint
    /**
     * Time of the last accepted tap, used to ignore touch events that arrive within 500 ms of it.
     */
    private var downLastTime = 0L
    /**
     * Indices of the selected obstacles; setUseData replaces this with the caller's list itself,
     * so taps add to and remove from that same list.
     */
    private var currentChooseIndex: MutableList<Int> = mutableListOf()
    private var onClickStateChangeListener: OnClickStateChangeListener? = null
    private val offset = 5f
    private val offset2 = 3f
    /**
     * While true, onDraw draws every obstacle with the unselected style so the captured image has
     * no highlight.
     */
    private var isShotsBitmap = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    fun setOnClickStateChangeListener(listener: OnClickStateChangeListener) {
        this.onClickStateChangeListener = listener
    }

    /**
     * 面板关联关系的预设
     */
    fun setUseData(
        primaryMapInfo: PrimaryMapInfo,
        associateIndexList: MutableList<Int>
    ) {
        // The list is held by reference, not copied, so the caller sees every toggle made by
        // onTouchEvent.
        this.currentChooseIndex = associateIndexList
        unSelectPaint = Paint().apply {
            isAntiAlias = true
            color = ContextCompat.getColor(context, R.color.white)
            style = Paint.Style.STROKE
            strokeWidth = 3f
        }
        selectPaint = Paint().apply {
            isAntiAlias = true
            color = ContextCompat.getColor(context, R.color.color_FF9900)
            style = Paint.Style.STROKE
            strokeWidth = 5f
        }

        textPaint = Paint().apply {
            isAntiAlias = true
            color = ContextCompat.getColor(context, R.color.white)
            textAlign = Paint.Align.CENTER
            textSize = 20f
        }
        circlePaint = Paint().apply {
            isAntiAlias = true
            color = ContextCompat.getColor(context, R.color.color_FF33333)
            style = Paint.Style.FILL
        }

        scaledPaint = Paint().apply {
            color = Color.YELLOW
            style = Paint.Style.STROKE
            strokeWidth = 5f
        }

        scaledCirPaint = Paint().apply {
            color = Color.BLUE
            style = Paint.Style.STROKE
            strokeWidth = 5f
        }


        this.primaryMapInfo = primaryMapInfo
        var tempMaxNumber = 0
        // Each obstacle receives its list position as its index, the value stored in
        // currentChooseIndex and compared when drawing and tapping.
        primaryMapInfo.msg?.obstacles?.forEachIndexed { index, obstacle ->
            obstacle.index = index
            tempMaxNumber = max(tempMaxNumber, obstacle.noUser ?: 0)
            // Sorting must come before calculateCentroid, because the shoelace formula needs the
            // vertices in polygon order.
            sortPoints(obstacle.points ?: mutableListOf())
            obstacle.weightPoint = calculateCentroid(obstacle.points ?: mutableListOf())
        }
        // Largest noUser among the obstacles, with missing values counted as 0.
        noNumber = tempMaxNumber
        ImageLoader.download(
            context,
            primaryMapInfo.robotMapPicUrl,
            object : ImageDownloadCallback {
                override fun onSuccess(result: Bitmap?) {
                    result ?: return
                    // post moves the assignment onto the view's message queue, so measuring and
                    // drawing see the new bitmap there; requestLayout is needed because the view
                    // height depends on the bitmap size.
                    post {
                        primaryBitmap = result
                        requestLayout()
                        invalidate()
                    }
                }
            }
        )
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        viewWith = MeasureSpec.getSize(widthMeasureSpec)
        if (::primaryBitmap.isInitialized) {
            val bitmapWidth = primaryBitmap.width
            val bitmapHeight = primaryBitmap.height
            // For example, a 1080 px wide view and a 540×400 bitmap give scale 2 and a measured
            // height of 800.
            scale = viewWith / bitmapWidth.toFloat()
            viewHeight = (bitmapHeight * scale).toInt()
        }
        setMeasuredDimension(viewWith, viewHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (::primaryMapInfo.isInitialized) {
            if (::primaryBitmap.isInitialized) {
                val matrix = Matrix()
                matrix.postScale(scale, scale)
                canvas.drawBitmap(primaryBitmap, matrix, null)
            }
            // Draws a translucent black layer over the whole bitmap before the outlines are drawn.
            canvas.drawColor(ContextCompat.getColor(context, R.color.color_alpha_20_black))

            primaryMapInfo.msg?.obstacles?.forEach { obstacle ->
                val originalFlapPath = Path().apply {
                    moveTo(
                        obstacle.points?.get(0)?.x!! * scale,
                        obstacle.points?.get(0)?.y!! * scale
                    )
                    for (index in 1..<(obstacle.points?.size ?: 0)) {
                        lineTo(
                            obstacle.points?.get(index)?.x!! * scale,
                            obstacle.points?.get(index)?.y!! * scale
                        )
                    }
                    close()
                }
                obstacle.originalPath = originalFlapPath
                // An obstacle is highlighted only when its index is in the chosen list and no
                // screenshot is being taken.
                val chooseBack =
                    currentChooseIndex.isNotEmpty() && currentChooseIndex.contains(obstacle.index) && !isShotsBitmap
                val mainPaint = if (chooseBack) {
                    selectPaint
                } else {
                    unSelectPaint
                }
                canvas.drawPath(obstacle.originalPath!!, mainPaint)
                // Draws a spoke from each vertex to the centroid, in the same paint as the
                // outline.
                obstacle.points?.forEach { point ->
                    canvas.drawLine(
                        point.x!! * scale,
                        point.y!! * scale,
                        obstacle.weightPoint!!.x * scale,
                        obstacle.weightPoint!!.y * scale,
                        mainPaint
                    )
                }

                // Only obstacles with a noUser value get a numbered badge; the shared circlePaint
                // is recoloured for each one to match the selection state.
                obstacle.noUser?.let { noUser ->
                    circlePaint.apply {
                        color = if (chooseBack) {
                            ContextCompat.getColor(context, R.color.color_FF9900)
                        } else {
                            ContextCompat.getColor(context, R.color.color_FF33333)
                        }
                    }
                    val number = noUser.toString()
                    val textWidth: Float = textPaint.measureText(number)
                    val textHeight: Float = textPaint.descent() - textPaint.ascent()
                    // Badge radius is half the larger of the text width and text height, plus 10
                    // px of padding.
                    val maxSize = max(textWidth, textHeight) / 2 + 10
                    canvas.drawCircle(
                        obstacle.weightPoint!!.x * scale,
                        obstacle.weightPoint!!.y * scale,
                        maxSize,
                        circlePaint
                    )
                    val centerX: Float = obstacle.weightPoint!!.x * scale
                    val centerY: Float = obstacle.weightPoint!!.y * scale
                    // Offsetting by half of (descent + ascent) centres the glyphs vertically on
                    // the centroid; for example, ascent −19 and descent 5 give a baseline at
                    // centerY + 7.
                    val baselineY = centerY - (textPaint.descent() + textPaint.ascent()) / 2
                    canvas.drawText(number, centerX, baselineY, textPaint)
                }
            }


        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Any event inside the 500 ms window is handed to the superclass and moves downLastTime
        // forward, so a continuous stream of events keeps extending the lockout.
        if (System.currentTimeMillis() - downLastTime < 500L) {
            downLastTime = System.currentTimeMillis()
            return super.onTouchEvent(event)
        }
        if (event.action == MotionEvent.ACTION_DOWN) {
            val tp = PointF(event.x, event.y)
            // Only ACTION_DOWN is checked, and only obstacles whose noUser is non-null and
            // non-zero can be tapped; the first path that contains the point is toggled and the
            // loop ends by returning true.
            primaryMapInfo.msg?.obstacles?.forEach { fr ->
                if (fr.noUser != null && fr.noUser != 0) {
                    val path = fr.originalPath!!
                    if (isInRegion(tp, path)) {
                        if (currentChooseIndex.contains(fr.index!!)) {
                            currentChooseIndex.remove(fr.index!!)
                        } else {
                            currentChooseIndex.add(fr.index!!)
                        }
                        KLog.d("TAG", fr.points)
                        // The listener receives the live selection list, not a copy.
                        onClickStateChangeListener?.onAssociateIndex(currentChooseIndex)
                        invalidate()
                        downLastTime = System.currentTimeMillis()
                        return true
                    }
                }
            }
        }
        return super.onTouchEvent(event)
    }

    companion object {
        private const val TAG = "QuadrilateralDialogView"
    }

    /**
     * 判断点击的区域
     */
    private fun isInRegion(point: PointF, containPath: Path): Boolean {
        // The path is converted to a Region clipped to its bounding box, truncated to whole
        // pixels, and the touch point is also truncated before the containment test.
        val region = Region()
        val controlRect = RectF()
        // 获取边界矩形
        containPath.computeBounds(controlRect, true)
        region.setPath(
            containPath,
            Region(
                controlRect.left.toInt(),
                controlRect.top.toInt(),
                controlRect.right.toInt(),
                controlRect.bottom.toInt()
            )
        )
        return region.contains(point.x.toInt(), point.y.toInt())
    }

    /**
     * 计算两点位于中心点的角度
     */
    private fun calculateAngle(p1: MapPoint, p2: MapPoint): Float {
        // Angle of the p1→p2 direction, shifted by 90° and wrapped into [0, 360); for example, dx
        // = 1, dy = 0 gives 90, and dx = 0, dy = −1 gives 0.
        val cX = (p2.x!! - p1.x!!)
        val cY = (p2.y!! - p1.y!!)
        val radians = atan2(cY.toDouble(), cX.toDouble()).toFloat()
        var angle = Math.toDegrees(radians.toDouble()).toFloat() + 90
        if (angle < 0) {
            angle += 360
        } else if (angle >= 360) {
            angle -= 360
        }
        return angle
    }

    /**
     * 计算两点位于中心点的角度
     */
    private fun calculateAngleV2(p1: MapPoint, p2: MapPoint): Float {
        // The atan2 angle is wrapped into [0, 360) and mirrored as 360 − angle, with results of
        // 359.001 or more folded to 0. For example, dx > 0, dy = 0 gives 360, which returns 0, and
        // dx = 0, dy < 0 gives 90.
        val cX = (p2.x!! - p1.x!!)
        val cY = (p2.y!! - p1.y!!)
        val radians = atan2(cY.toDouble(), cX.toDouble()).toFloat()
        var angle = Math.toDegrees(radians.toDouble()).toFloat()
        if (angle < 0) {
            angle += 360
        }
        val num = 360 - angle
        if (num >= 359.001) {
            return 0f
        }
        return num
    }

    /**
     * 计算每条边的两个三等分点
     */
    private fun calculateMidPoints(scaledPoints: List<MapPoint>): List<MapPoint> {
        val midPoints = mutableListOf<MapPoint>()
        // Each edge runs from vertex i to vertex i + 1, wrapping to the first vertex, and gives
        // two points at 1/3 and 2/3 along it. For example, (0,0)→(3,0) gives (1,0) and (2,0). Both
        // points carry the edge angle, which is also written into the start vertex's z.
        for (i in scaledPoints.indices) {
            val p1 = scaledPoints[i]
            val p2 = scaledPoints[(i + 1) % scaledPoints.size]
            val angle = calculateAngleV2(p1, p2)
            p1.z = angle
            val midPoint1 = MapPoint(
                ((p1.x!! * 2) + p2.x!!) / 3f,
                ((p1.y!! * 2) + p2.y!!) / 3f,
                angle
            )
            val midPoint2 = MapPoint(
                (p1.x!! + (p2.x!! * 2)) / 3f,
                (p1.y!! + (p2.y!! * 2)) / 3f,
                angle
            )
            midPoints.add(midPoint1)
            midPoints.add(midPoint2)
        }
        return midPoints
    }

    /**
     * 计算每条边的中点
     */
    private fun calculateMidPointsOnce(scaledPoints: List<MapPoint>): List<MapPoint> {
        val midPoints = mutableListOf<MapPoint>()
        // Same edge walk as calculateMidPoints but with a single midpoint per edge; the edge angle
        // is again written into the start vertex's z.
        for (i in scaledPoints.indices) {
            val p1 = scaledPoints[i]
            val p2 = scaledPoints[(i + 1) % scaledPoints.size]
            val angle = calculateAngleV2(p1, p2)
            p1.z = angle
            val midPoint1 = MapPoint(
                (p1.x!! + p2.x!!) / 2f,
                (p1.y!! + p2.y!!) / 2f,
                angle
            )
            midPoints.add(midPoint1)
        }
        return midPoints
    }

    /**
     * 缩放图形
     */
    private fun scalePath(offset: Float, originalFlapPath: MutableList<MapPoint>): List<MapPoint> {
        val pathPoints = mutableListOf<MapPoint>()
        val scalePoints = mutableListOf<MapPoint>()

        // Each edge is moved by offset along its normal (dy, −dx) / length. For example, the edge
        // (0,0)→(10,0) with offset 5 moves to y = −5. Edge i's moved endpoints are stored at
        // positions 2i and 2i + 1.
        for (i in originalFlapPath.indices) {
            val p1 = originalFlapPath[i]
            val p2 = originalFlapPath[(i + 1) % originalFlapPath.size]

            // 计算线段的长度
            val length = sqrt((p2.y!! - p1.y!!) * (p2.y!! - p1.y!!) + (p1.x!! - p2.x!!) * (p1.x!! - p2.x!!))
            // 沿法线方向平移线段的两个端点
            val x1 = p1.x!! + (p2.y!! - p1.y!!) / length * offset
            val y1 = p1.y!! + (p1.x!! - p2.x!!) / length * offset

            val x3 = p2.x!! + (p2.y!! - p1.y!!) / length * offset
            val y3 = p2.y!! + (p1.x!! - p2.x!!) / length * offset

            val point1 = MapPoint(x1, y1)
            val point2 = MapPoint(x3, y3)
            pathPoints.add(point1)
            pathPoints.add(point2)
        }

        // Consecutive moved edges are intersected to form the new corners, with edge 3 paired with
        // edge 0 (index 6 wraps to 0). Four edges are read, so the input must have at least four
        // vertices. Parallel edges produce a default MapPoint.
        for (i in 0..3) {
            val (sN, nextN) = if ((i * 2) == 6) {
                i * 2 to 0
            } else {
                i * 2 to i * 2 + 2
            }

            val point = getIntersectionPoint(
                pathPoints[sN],
                pathPoints[sN + 1],
                pathPoints[nextN],
                pathPoints[nextN + 1]
            ) ?: MapPoint()

            scalePoints.add(point)
        }

        sortPoints(scalePoints)
        return scalePoints
    }

    /**
     * 计算两条直线的交点，平行时返回 null
     */
    private fun getIntersectionPoint(
        p1: MapPoint,
        p2: MapPoint,
        p3: MapPoint,
        p4: MapPoint
    ): MapPoint? {
        // Each line is written as a·x + b·y = c and solved with Cramer's rule. For example, y = 0
        // through (0,0),(1,0) and x = 2 through (2,0),(2,1) give determinant 1 and intersection
        // (2,0).
        val a1 = p2.y!! - p1.y!!
        val b1 = p1.x!! - p2.x!!
        val c1 = a1 * p1.x!! + b1 * p1.y!!

        val a2 = p4.y!! - p3.y!!
        val b2 = p3.x!! - p4.x!!
        val c2 = a2 * p3.x!! + b2 * p3.y!!

        val determinant = a1 * b2 - a2 * b1
        return if (determinant == 0f) {
            // 线段平行，无交点
            null
        } else {
            val x = (b2 * c1 - b1 * c2) / determinant
            val y = (a1 * c2 - a2 * c1) / determinant

            if (x <= max(p1.x!!, p2.x!!) && x >= min(p1.x!!, p2.x!!) &&
                x <= max(p3.x!!, p4.x!!) && x >= min(p3.x!!, p4.x!!) &&
                y <= max(p1.y!!, p2.y!!) && y >= min(p1.y!!, p2.y!!) &&
                y <= max(p3.y!!, p4.y!!) && y >= min(p3.y!!, p4.y!!)
            ) {
                MapPoint(x, y, 0f)
            } else {
                MapPoint(x, y, 0f)
            }
        }
    }


    /**
     * 按绕中心点的角度对顶点排序
     */
    private fun sortPoints(points: MutableList<MapPoint>) {
        // Vertices are ordered by their atan2 angle around the mean point, in ascending order from
        // −π to π. For example, the square (2,2),(0,0),(0,2),(2,0) with centre (1,1) is ordered
        // (0,0),(2,0),(2,2),(0,2), which runs clockwise on screen because y points down. Missing
        // coordinates count as 0.
        val centerX = points.map { it.x ?: 0f }.average().toFloat()
        val centerY = points.map { it.y ?: 0f }.average().toFloat()
        val angle = points.map { it.z ?: 0f }.average().toFloat()
        val center = MapPoint(centerX, centerY, angle)
        points.sortWith(compareBy { point ->
            atan2((point.y ?: 0f) - (center.y ?: 0f), (point.x ?: 0f) - (center.x ?: 0f))
        })
    }


    /**
     * 计算多边形的中心点
     */
    private fun calculateCentroid(vertices: MutableList<MapPoint>): PointF {
        // Polygon centroid by the shoelace formula, which assumes the vertices are in order. For
        // example, the square (0,0),(2,0),(2,2),(0,2) gives signed area 4, sums of 24 each, and a
        // centroid of (1,1). A zero-area polygon divides by zero and yields NaN or infinite
        // coordinates.
        var verticesNumber = vertices.size
        var signedArea = 0f
        var sumX = 0f
        var sumY = 0f
        for (i in 0..<verticesNumber) {
            val x0 = vertices[i].x!!
            val y0 = vertices[i].y!!
            val x1 = vertices[(i + 1) % verticesNumber].x!!
            val y1 = vertices[(i + 1) % verticesNumber].y!!
            val a = x0 * y1 - x1 * y0
            signedArea += a
            sumX += (x0 + x1) * a
            sumY += (y0 + y1) * a
        }
        signedArea *= 0.5f
        sumX /= (6 * signedArea)
        sumY /= (6 * signedArea)
        return PointF(sumX, sumY)
    }

    /**
     * 获取截图
     */
    fun getViewShots(onResult: (shots: Bitmap) -> Unit) {
        // The flag is raised before the redraw and cleared inside the posted block, after draw has
        // rendered the view into the bitmap, so the snapshot shows no highlight. Inside apply,
        // invalidate, post and draw resolve to the view, while this is the new bitmap.
        isShotsBitmap = true
        val bitmap =
            createBitmap(viewWith, viewHeight).apply {
                invalidate()
                post {
                    val canvas = Canvas(this)
                    draw(canvas)
                    isShotsBitmap = false
                    onResult.invoke(this)
                }
            }
    }

    /**
     * onAssociateIndex is called after every accepted tap with the updated selection list.
     */
    interface OnClickStateChangeListener {
        fun onAssociateIndex(indexList: MutableList<Int>)
        fun onQuadrilateralClick(
            index: Int,
            isChoose: Boolean
        )
    }

}
