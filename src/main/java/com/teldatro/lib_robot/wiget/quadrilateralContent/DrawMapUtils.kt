/*
 * Renders a robot map onto an Android Canvas: the outer contour, regions, obstacles and their
 * labels, elevators, robots, path lists, forbidden areas and lines, and dashed links from the
 * robot to a chosen spot or obstacle. Map coordinates become canvas pixels by subtracting the
 * map's minWidth/minHeight, multiplying by mPointScale and adding padding/2, so x=3.5 with
 * minWidth=-1.5, scale 40 and padding 96 lands at 5*40+48=248. Besides drawing, the methods write
 * canvas-space results back into the model objects (appPath, appUsePoints, originalPath,
 * startApp/endApp, appUsePath), and drawShelfWord and drawCarObstacle read back what drawObstacles
 * cached. Most paints and sizes live in this singleton and are mutated per call, so initData must
 * run first and drawing order matters.
 */
package com.teldatro.lib_robot.wiget.quadrilateralContent

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.util.TypedValue

import androidx.core.content.ContextCompat

import com.teldatro.utils.DensityUtils as DensityUtil
import com.teldatro.lib_robot.R
import com.teldatro.model.robot.ElevatorInfo
import com.teldatro.model.robot.MapDataInfoV2
import com.teldatro.model.robot.MapPoint
import com.teldatro.model.robot.MapRegionInfo
import com.teldatro.model.robot.Obstacle
import com.teldatro.model.robot.PathPointInfo
import com.teldatro.model.robot.RobotStatus

import kotlin.math.atan2
import kotlin.math.max
import kotlin.math.sqrt

object DrawMapUtils {
    /**
     * Full map margin in pixels, set to 32dp by initData; each conversion adds only padding/2, an
     * integer division, so an odd padding such as 95 contributes 47.
     */
    var padding: Int = 0
    /**
     * lateinit, assigned only in initData; every bitmap decode and sp lookup below throws
     * UninitializedPropertyAccessException if initData has not run.
     */
    private lateinit var resources: Resources; // 资源对象
    const val ABSOLUTELY_MIN = 10.0f; // 矩形的最小边长
    /**
     * CORNER_RADIUS, the TRIANGLE_ sizes and the BG_PADDING_ values are pixel sizes for
     * drawShelfWord's label bubbles; that method divides them by scaleFactor so that, drawn
     * through a canvas scaled by that factor, they come out at these sizes.
     */
    private const val CORNER_RADIUS = 18f
    private const val TRIANGLE_HEIGHT_PX = 16f
    private const val TRIANGLE_WIDTH_PX = 25f
    private const val BG_PADDING_HORIZONTAL = 23f
    private const val BG_PADDING_VERTICAL = 10f

    /**
     * Region fill; its color is overwritten for every region drawn, so it holds whatever the last
     * region used.
     */
    private val normalPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = Color.WHITE
    }
    /**
     * Outline for regions contained in currentRegionList; stroke width becomes 1dp in initData.
     */
    private val normalStrokePaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        color = Color.parseColor("#FF9900")
    }
    /**
     * Region and shelf fill palette with nine entries, the last equal to the first; drawRegion
     * cycles all nine via index % size, while the obstacle code uses % 8 and reaches only the
     * first eight.
     */
    private val obColorArray = intArrayOf(
        Color.parseColor("#F4BBBB"),
        Color.parseColor("#C4BAFA"),
        Color.parseColor("#FFE6C1"),
        Color.parseColor("#B0CBF9"),
        Color.parseColor("#FDDCD3"),
        Color.parseColor("#A3E0F2"),
        Color.parseColor("#B0EBAA"),
        Color.parseColor("#F5D3F4"),
        Color.parseColor("#F4BBBB"),
    )
    /**
     * Label and highlight colors paired by position with obColorArray, so a shelf's text or
     * selection color matches its fill at the same index.
     */
    private val textColorArray = intArrayOf(
        Color.parseColor("#BD3D3D"),
        Color.parseColor("#644BEC"),
        Color.parseColor("#EF9818"),
        Color.parseColor("#3B7DEE"),
        Color.parseColor("#E56643"),
        Color.parseColor("#15A8D4"),
        Color.parseColor("#28A41B"),
        Color.parseColor("#DE45DA"),
        Color.parseColor("#BD3D3D"),
    )
    /**
     * Shared by region names, plane names and shelf labels; drawRegion, drawTextAlongVector and
     * drawShelfWord each overwrite its color, and drawShelfWord also resets textSize to 11sp
     * divided by scaleFactor, which stays in effect for later calls until changed again.
     */
    private val obTextPaint = TextPaint().apply {
        isAntiAlias = true
        color = Color.parseColor("#000000")
        textAlign = Paint.Align.CENTER
    }
    /**
     * White, center-aligned labels for path points; 5sp once initData runs.
     */
    private val pathPointTextPaint = TextPaint().apply {
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
        color = Color.WHITE
    }

    /**
     * 排除禁区
     */
    private val excludeLinePaint = Paint().apply {
        // initData gives this paint a 5dp-on, 2dp-off dash and a 1dp width; it outlines forbidden
        // areas, forbidden lines and the region split line.
        isAntiAlias = true
        style = Paint.Style.STROKE
        color = Color.parseColor("#FF1111")
    }

    /**
     * Drag-handle fill at alpha 155 of 255; it is also passed to the drawBitmap calls for handle,
     * delete and elevator icons, so those icons take the same partial transparency.
     */
    private val excludeCirPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = Color.parseColor("#FF1111")
        alpha = 155
    }
    /**
     * Fill for obstacles and elevators; color and pathEffect are replaced before every shape, so
     * the 15px corner effect set here is overwritten on first use.
     */
    private val obPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = Color.parseColor("#000000")
        pathEffect = CornerPathEffect(15f)
        setShadowLayer(3f, 0f, 2f, Color.parseColor("#26000000"))
    }

    /**
     * Outline of the selected shelf or an elevator in edit mode; color and width are reassigned
     * each time it is used.
     */
    private val shelfStrokePaint = Paint().apply {      // 货架边框
        isAntiAlias = true
        style = Paint.Style.STROKE
        color = Color.parseColor("#FF1111")
    }
    /**
     * Background of drawShelfWord's bubbles, with a soft shadow 5px below.
     */
    private val whiteShadowPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = Color.WHITE // 白色背景
        setShadowLayer(10f, 0f, 5f, Color.parseColor("#1A000000")) // 阴影
    }

    /**
     * Path dots, label circles and polylines share this paint; drawPathList flips its style
     * between FILL and STROKE, so the style left by one call carries into the next.
     */
    private val pathPointPaint = Paint().apply {      // 路径
        isAntiAlias = true
        style = Paint.Style.STROKE
        color = Color.parseColor("#208BEE")
    }

    /**
     * Fill of forbidden areas; drawn over a copy of the area shrunk to 90%, leaving a gap between
     * the dashed outline and the fill.
     */
    private val excludeAreaPaint = Paint().apply {      // 禁区
        isAntiAlias = true
        style = Paint.Style.FILL
        color = Color.parseColor("#0FFF1111")
    }

    /**
     * Outline of the map's outer contour.
     */
    private val linePaint = Paint().apply {      // 地图外轮廓
        isAntiAlias = true
        style = Paint.Style.STROKE
        color = Color.parseColor("#E0E0E0")
    }

    // 机器人状态背景色
    private val robotBgColor = mutableListOf<Int>()

    /**
     * Half the side of the square in which handle, delete and elevator icons are drawn around a
     * point, making those squares 12dp wide.
     */
    private var closeBitMapPadding = 0F;

    private var radiusOfACircle = 0F                // 禁区线条控制点半径
    private var insetDistance = 0F                  // 文字在平面中内缩距离


    const val CLICK_MOVE_MAX_TIME = 12F             // 点击触摸最大时间
    const val CLICK_THRESHOLD = 10F                // 可容错的点击移动距离

    /**
     * Must run before any draw method: it resolves dp and sp sizes for the current display and
     * stores resources. The size assignments can simply be recomputed, but robotBgColor is
     * appended to, so a second call adds four more colors; drawRobot reads only indexes 0 to 3,
     * which keep the first call's values.
     */
    fun initData(context: Context) {
        // 地图留白 32dp
        padding = DensityUtil.dip2px(context, 32f)
        // Dash of 5dp followed by a 2dp gap, starting at phase 0.
        excludeLinePaint.pathEffect = DashPathEffect(
            floatArrayOf(
                DensityUtil.dip2px(context, 5f).toFloat(),
                DensityUtil.dip2px(context, 2f).toFloat()
            ), 0F
        )
        excludeLinePaint.strokeWidth = DensityUtil.dip2px(context, 1f).toFloat()
        normalStrokePaint.strokeWidth = DensityUtil.dip2px(context, 1f).toFloat()
        shelfStrokePaint.strokeWidth = DensityUtil.dip2px(context, 1f).toFloat()
        pathPointPaint.strokeWidth = DensityUtil.dip2px(context, 1f).toFloat()

        closeBitMapPadding = DensityUtil.dip2px(context, 6f).toFloat()
        radiusOfACircle = DensityUtil.dip2px(context, 4f).toFloat()
        insetDistance = DensityUtil.dip2px(context, 8f).toFloat()

        resources = context.resources
        obTextPaint.textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, 11f, resources.displayMetrics
        )
        pathPointTextPaint.textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, 5f, resources.displayMetrics
        )
        linePaint.strokeWidth = DensityUtil.dip2px(context, 1f).toFloat()

        // Order matters: drawRobot uses index 0 for statuses 0, 4, null and unlisted values, 1 for
        // 2 and 5, 2 for 3, 6 and 8 to 14, and 3 for status 7.
        robotBgColor.add(ContextCompat.getColor(context, R.color.color_208BEE));
        robotBgColor.add(ContextCompat.getColor(context, R.color.color_FFFF1111));
        robotBgColor.add(ContextCompat.getColor(context, R.color.color_FF9900));
        robotBgColor.add(ContextCompat.getColor(context, R.color.color_1CBB61));
    }

    /**
     * Traces outerContour as one closed polygon, moveTo on the first vertex and lineTo after; a
     * null contour leaves an empty path, which is still stored and drawn but shows nothing.
     */
    fun drawBorder(canvas: Canvas, primaryMapInfo: MapDataInfoV2, mPointScale: Float) {
        val borderPath = Path()
        primaryMapInfo.outerContour?.forEachIndexed { i, point ->
            val border_X =
                ((point.x ?: 0F) - (primaryMapInfo.minWidth ?: 0F)) * mPointScale + padding / 2
            val border_Y =
                ((point.y ?: 0F) - (primaryMapInfo.minHeight ?: 0F)) * mPointScale + padding / 2
            if (i == 0) borderPath.moveTo(border_X, border_Y) else borderPath.lineTo(
                border_X,
                border_Y
            )
        }
        borderPath.close()
        // Replaces the previous frame's path, so the stored contour matches the last mPointScale
        // used.
        primaryMapInfo.appPathOuterContour = borderPath
        canvas.drawPath(borderPath, linePaint)
    }

    /**
     * Fills each region polygon with a palette color chosen by list index, grey while
     * isEditVirtualWall is set, stores its canvas path in appPath, writes its name at the
     * bounding-box center, outlines regions found in currentRegionList, and when areaModel is 1
     * draws the split line with its two drag handles.
     */
    fun drawRegion(
        canvas: Canvas,
        regions: List<MapRegionInfo>,
        primaryMapInfo: MapDataInfoV2,
        isEditVirtualWall: Boolean,
        currentRegionList: MutableList<MapRegionInfo>,
        currentRegionSplitLine: QuadrilateralV2View.InterceptLine?,
        areaModel: Int,
        mPointScale: Float
    ) {
        // region 的处理
        regions.forEachIndexed { index, mapRegionInfo ->
            // 使用Path来处理复杂多边形
            val path = Path()
            mapRegionInfo.regionPoints?.forEachIndexed { i, point ->
                // 搞缩放, 边框宽度倍率差距
                val region_X =
                    ((point.x ?: 0F) - (primaryMapInfo.minWidth ?: 0F)) * mPointScale + padding / 2
                val region_Y =
                    ((point.y ?: 0F) - (primaryMapInfo.minHeight ?: 0F)) * mPointScale + padding / 2

                if (i == 0) path.moveTo(region_X, region_Y)
                else path.lineTo(region_X, region_Y)
            }
            path.close()

            // Rewritten on every draw, so appPath reflects the scale of the latest call.
            mapRegionInfo.appPath = path

            // Index 10 with the nine-entry palette picks entry 1.
            normalPaint.color =
                if (isEditVirtualWall) Color.parseColor("#FFDADADA") else obColorArray[index % obColorArray.size]

            // 普通绘制地图的逻辑
            canvas.drawPath(path, normalPaint)
            if (!mapRegionInfo.regionName.isNullOrBlank()) {
                // The name goes at the bounding-box center, not the area centroid, so for an
                // L-shaped or concave region it can fall outside the filled shape; the +10F nudges
                // the baseline down a fixed 10px.
                val center = getPathCenter(mapRegionInfo.appPath!!)
                obTextPaint.color = textColorArray[index % textColorArray.size]
                canvas.drawText(mapRegionInfo.regionName ?: "", center.x, center.y + 10F, obTextPaint)
            }
            // Membership uses MapRegionInfo equality, so a region outlined here is one equal to an
            // entry of currentRegionList.
            if (currentRegionList.contains(mapRegionInfo)) {
                canvas.drawPath(path, normalStrokePaint)
            }
            // 确保areaMode 是 1的时候, 才显示虚线
            if (areaModel == 1 && currentRegionSplitLine != null) {
                // This block sits inside the region loop, so the split line is repainted once per
                // region and not drawn at all when regions is empty. Its ends are converted and
                // written into startApp/endApp, which the handle circles then read.
                currentRegionSplitLine.lineSegment?.let { segment ->
                    val right_line_x =
                        ((segment.start.x ?: 0F) - (primaryMapInfo.minWidth
                            ?: 0F)) * mPointScale + padding / 2
                    val right_line_y =
                        ((segment.start.y ?: 0F) - (primaryMapInfo.minHeight
                            ?: 0F)) * mPointScale + padding / 2
                    val left_line_x =
                        ((segment.end.x ?: 0F) - (primaryMapInfo.minWidth
                            ?: 0F)) * mPointScale + padding / 2
                    val left_line_y =
                        ((segment.end.y ?: 0F) - (primaryMapInfo.minHeight
                            ?: 0F)) * mPointScale + padding / 2
                    // 绘制拆分线
                    val linePath = Path()
                    val pointF_La = PointF(right_line_x, right_line_y)
                    val pointF_Lb = PointF(left_line_x, left_line_y)
                    // startApp and endApp are updated in place, keeping the same PointF objects
                    // across draws.
                    segment.startApp.set(pointF_La.x, pointF_La.y)
                    segment.endApp.set(pointF_Lb.x, pointF_Lb.y)
                    linePath.moveTo(pointF_La.x, pointF_La.y)
                    linePath.lineTo(pointF_Lb.x, pointF_Lb.y)
                    canvas.drawPath(linePath, excludeLinePaint)
                    // 绘制拖动点
                    canvas.drawCircle(
                        segment.startApp.x,
                        segment.startApp.y,
                        radiusOfACircle,
                        excludeCirPaint
                    )
                    canvas.drawCircle(
                        segment.endApp.x,
                        segment.endApp.y,
                        radiusOfACircle,
                        excludeCirPaint
                    )
                }
            }
        }
    }

    /**
     * Draws every obstacle of the chosen list as a rounded, shadowed polygon, caches its canvas
     * vertices and path on the obstacle, and picks the fill from useModel, type,
     * isStorageRacksModel and appIsChoose. The obstacle equal to currentChooseShelf also gets an
     * outline, and in boundary mode (1) it gets vertex handles and plane names along its edges.
     */
    fun drawObstacles(
        context: Context,
        canvas: Canvas,
        primaryMapInfo: MapDataInfoV2,
        useModel: Int,
        isStorageRacksModel: Boolean,
        currentChooseShelf: Obstacle?,
        isCustom: Boolean, mPointScale: Float
    ) {
        // With isCustom the list is userObstacles, otherwise obstacles; a null list draws nothing.
        val maps =
            if (isCustom) primaryMapInfo.userObstacles ?: mutableListOf() else (primaryMapInfo.obstacles
                ?: mutableListOf());
        maps.forEachIndexed { index, obstacle ->
            // 如果点为空, 那么初始化新的点
            if (obstacle.appUsePoints.isNullOrEmpty()) {
                obstacle.appUsePoints = mutableListOf()
            }
            val obsPath = Path()
            // 绘制新的障碍物点
            obstacle.points?.forEachIndexed { i, point ->
                val obstacle_X =
                    ((point.x ?: 0F) - (primaryMapInfo.minWidth ?: 0F)) * mPointScale + padding / 2
                val obstacle_Y =
                    ((point.y ?: 0F) - (primaryMapInfo.minHeight ?: 0F)) * mPointScale + padding / 2
                if (i == 0) obsPath.moveTo(obstacle_X, obstacle_Y)
                else obsPath.lineTo(obstacle_X, obstacle_Y)

                // appUsePoints caches canvas-space vertices: while its size differs from
                // points.size each vertex is appended, and once the sizes match each one is
                // updated in place at i. A 4-point shelf grows the list 0 to 4 on its first draw;
                // later draws at a new scale overwrite those same four PointF objects.
                if (obstacle.appUsePoints!!.size != obstacle.points!!.size) {
                    // 这里组装生成货架才会绘制的4个坐标
                    obstacle.appUsePoints!!.add(PointF(obstacle_X, obstacle_Y))
                } else {
                    // 这里组装生成货架才会绘制的4个坐标
                    obstacle.appUsePoints!![i].set(obstacle_X, obstacle_Y)
                }
            }
            obsPath.close()
            // drawShelfWord in modes other than 0 reads this path with !!, so drawObstacles must
            // run before it.
            obstacle.originalPath = obsPath
            // 绘制障碍物多边形
            when (useModel) {
                // 正常模式
                0 -> {
                    if (obstacle.obstacleType == 0) {
                        obPaint.color = Color.parseColor("#FFFFFF")
                    } else {
                        obPaint.color = Color.parseColor("#E5E5E5")
                    }
                }
                // 边界模式
                1 -> {
                    if (obstacle.obstacleType == 0 && isStorageRacksModel) {
                        obPaint.color = Color.parseColor("#FFFFFF")
                    } else {
                        obPaint.color = Color.parseColor("#E5E5E5")
                    }
                }
                // 货架模式
                2 -> {
                    // Custom obstacles are offset by the count of base obstacles so their colors
                    // continue the sequence: with 5 base obstacles, custom index 4 gives (4+5)%8 =
                    // 1.
                    if (isStorageRacksModel && obstacle.appIsChoose) {
                        obPaint.color = obColorArray[(index + (if (isCustom) primaryMapInfo.obstacles?.size
                            ?: 0 else 0)) % 8]
                    } else {
                        obPaint.color = Color.parseColor("#E5E5E5")
                    }
                }
            }
            val floatRectF = RectF()
            obsPath.computeBounds(floatRectF, true)
            val width = floatRectF.width()
            val height = floatRectF.height()
            val radios = (width * height)
            // Corner radius grows with bounding-box area: 200x100 gives 20000/72955*15 ≈ 4.1px,
            // while 400x400 gives about 32.9px.
            val obsCornerRadius = (radios / 72955) * 15f
            obPaint.pathEffect = CornerPathEffect(obsCornerRadius)
            canvas.drawPath(obsPath, obPaint)
            // 绘制选中框边
            if (currentChooseShelf == obstacle) {
                // Same offset rule as the fill, so the outline color matches the palette entry of
                // the fill.
                val realCurIndex = (index + (if (isCustom) primaryMapInfo.obstacles?.size
                    ?: 0 else 0)) % 8
                shelfStrokePaint.color =
                    if (useModel == 1) Color.parseColor("#FF1111") else textColorArray[realCurIndex]
                // 1dp outline in boundary mode, 3dp in other modes.
                shelfStrokePaint.strokeWidth = if (useModel == 1) DensityUtil.dip2px(context, 1f)
                    .toFloat() else DensityUtil.dip2px(context, 3f).toFloat()
                canvas.drawPath(obsPath, shelfStrokePaint)
                // In boundary mode the first cached vertex shows the ico_rate_shelf icon in a 12dp
                // square and the other vertices a small circle; the bitmap is decoded again on
                // every draw.
                if (useModel == 1) {
                    obstacle.appUsePoints?.forEachIndexed { index, pointF ->
                        if (index == 0) {
                            val closeBit = BitmapFactory.decodeResource(
                                resources,
                                R.mipmap.ico_rate_shelf
                            );
                            val rect = RectF()
                            rect.left = pointF.x - closeBitMapPadding;
                            rect.top = pointF.y - closeBitMapPadding;
                            rect.right = pointF.x + closeBitMapPadding;
                            rect.bottom = pointF.y + closeBitMapPadding;
                            canvas.drawBitmap(closeBit, null, rect, excludeCirPaint)
                        } else {
                            canvas.drawCircle(pointF.x, pointF.y, radiusOfACircle, excludeCirPaint)
                        }
                    }
                    // 水平障碍物的名字绘制
                    obstacle.obstaclePlaneDtos?.forEachIndexed { index, info ->
                        // 中点
                        val center = PointF(floatRectF.centerX(), floatRectF.centerY())
                        // 四个边
                        val p1 = obstacle.appUsePoints?.get(index) ?: PointF()
                        // Plane i is labeled along the edge from vertex i to vertex (i+1)%4, so
                        // four vertices are expected and plane 3 uses the closing edge from 3 to
                        // 0; if fewer points are cached than planes, get throws
                        // IndexOutOfBoundsException.
                        val next_index = (index + 1) % 4
                        val p2 = obstacle.appUsePoints?.get(next_index) ?: PointF()
                        // 绘制
                        drawTextAlongVector(
                            canvas,
                            center,
                            p1,
                            p2,
                            info.planeName ?: "",
                            info.isDetectable ?: false
                        )
                    }
                }
            }

        }
    }

    /**
     * Draws an elevator polygon in white with the same vertex caching and area-based corner radius
     * as obstacles. While appIsShowEdit is true it adds a red outline and vertex handles and stops
     * there; otherwise it places the elevator icon at the midpoint of the two entrance points.
     */
    fun drawElevator(
        context: Context,
        canvas: Canvas,
        primaryMapInfo: MapDataInfoV2,
        mPointScale: Float,
        elevator: ElevatorInfo
    ) {
        // 如果点为空, 那么初始化新的点
        if (elevator.appUsePoints.isNullOrEmpty()) {
            elevator.appUsePoints = mutableListOf()
        }
        val elevatorPath = Path()
        elevator.points?.forEachIndexed { i, point ->
            val elevator_X =
                ((point.x ?: 0F) - (primaryMapInfo.minWidth ?: 0F)) * mPointScale + padding / 2
            val elevator_Y =
                ((point.y ?: 0F) - (primaryMapInfo.minHeight ?: 0F)) * mPointScale + padding / 2
            if (i == 0) elevatorPath.moveTo(elevator_X, elevator_Y)
            else elevatorPath.lineTo(elevator_X, elevator_Y)

            // Same cache rule as for obstacles: append while sizes differ, then update each cached
            // point in place.
            if (elevator.appUsePoints!!.size != elevator.points!!.size) {
                elevator.appUsePoints!!.add(PointF(elevator_X, elevator_Y))
            } else {
                elevator.appUsePoints!![i].set(elevator_X, elevator_Y)
            }
        }
        elevatorPath.close()
        elevator.originalPath = elevatorPath
        obPaint.color = Color.parseColor("#FFFFFF")
        val floatRectF = RectF()
        elevatorPath.computeBounds(floatRectF, true)
        // Same formula as obstacles: a 150x150 elevator gets 22500/72955*15 ≈ 4.6px.
        val elevatorCornerRadius = floatRectF.width() * floatRectF.height() / 72955 * 15f
        obPaint.pathEffect = CornerPathEffect(elevatorCornerRadius)
        canvas.drawPath(elevatorPath, obPaint)
        // 编辑状态: 绘制边框和控制点
        if (elevator.appIsShowEdit == true) {
            // appIsShowEdit == true treats null as not editing.
            shelfStrokePaint.color = Color.parseColor("#FF1111")
            shelfStrokePaint.strokeWidth = DensityUtil.dip2px(context, 1f).toFloat()
            canvas.drawPath(elevatorPath, shelfStrokePaint)
            elevator.appUsePoints?.forEachIndexed { index, pointF ->
                if (index == 0) {
                    val closeBit = BitmapFactory.decodeResource(
                        resources,
                        R.mipmap.ico_rate_shelf
                    );
                    val rect = RectF()
                    rect.left = pointF.x - closeBitMapPadding;
                    rect.top = pointF.y - closeBitMapPadding;
                    rect.right = pointF.x + closeBitMapPadding;
                    rect.bottom = pointF.y + closeBitMapPadding;
                    canvas.drawBitmap(closeBit, null, rect, excludeCirPaint)
                } else {
                    canvas.drawCircle(pointF.x, pointF.y, radiusOfACircle, excludeCirPaint)
                }
            }
            // Returning here skips the entrance icon, so an elevator under edit shows only its
            // outline and handles.
            return
        }
        // 电梯入口的两个点转换到画布坐标系
        if (elevator.appUseeEntrancePoints.isNullOrEmpty()) {
            // Entrance points are converted only while the cached list is null or empty, so later
            // calls with a different mPointScale or origin keep the first converted positions.
            // entrancePoints must hold at least two points, or the !! or index access throws.
            elevator.appUseeEntrancePoints = mutableListOf()
            elevator.appUseeEntrancePoints!!.add(
                PointF(
                    ((elevator.entrancePoints!![0].x ?: 0F) - (primaryMapInfo.minWidth
                        ?: 0F)) * mPointScale + padding / 2,
                    ((elevator.entrancePoints!![0].y ?: 0F) - (primaryMapInfo.minHeight
                        ?: 0F)) * mPointScale + padding / 2
                )
            )
            elevator.appUseeEntrancePoints!!.add(
                PointF(
                    ((elevator.entrancePoints!![1].x ?: 0F) - (primaryMapInfo.minWidth
                        ?: 0F)) * mPointScale + padding / 2,
                    ((elevator.entrancePoints!![1].y ?: 0F) - (primaryMapInfo.minHeight
                        ?: 0F)) * mPointScale + padding / 2
                )
            )
        }
        // 电梯图标绘制在入口中点
        val iconCenter = PointF(
            (elevator.appUseeEntrancePoints!![0].x + elevator.appUseeEntrancePoints!![1].x) / 2F,
            (elevator.appUseeEntrancePoints!![0].y + elevator.appUseeEntrancePoints!![1].y) / 2F
        )
        // Entrances at (100,200) and (140,200) put the icon's 12dp square around (120,200).
        val elevatorBit = BitmapFactory.decodeResource(resources, R.mipmap.ico_robot_map_elevator)
        val rect = RectF()
        rect.left = iconCenter.x - closeBitMapPadding
        rect.top = iconCenter.y - closeBitMapPadding
        rect.right = iconCenter.x + closeBitMapPadding
        rect.bottom = iconCenter.y + closeBitMapPadding
        canvas.drawBitmap(elevatorBit, null, rect, excludeCirPaint)
    }

    // 沿着向量绘制文字的函数
    private fun drawTextAlongVector(
        canvas: Canvas,
        center: PointF,
        p1: PointF,
        p2: PointF,
        text: String,
        isChoose: Boolean
    ) {
        // 1. 计算p1p2中点
        val midX = (p1.x + p2.x) / 2
        // The label sits on the edge midpoint pushed away from the shape center by insetDistance
        // (8dp): for center (100,100) and edge (50,50)-(150,50) the midpoint is (100,50), the unit
        // vector (0,-1), and the text lands at (100, 50 minus 8dp), just outside the top edge.
        val midY = (p1.y + p2.y) / 2

        // 2. 从中心点指向p1p2中点的向量（方向向量 + 实际位置）
        val vectorX = midX - center.x
        val vectorY = midY - center.y

        // 3. 计算向量长度（用于单位化）
        val length = sqrt(vectorX * vectorX + vectorY * vectorY)

        // 4. 单位化向量（保持方向不变）
        val unitX = if (length > 0.001f) vectorX / length else 0f
        // When the midpoint coincides with the center the unit vector is zero and the text stays
        // on the midpoint, so there is no division by zero and no NaN position.
        val unitY = if (length > 0.001f) vectorY / length else 0f

        // 5. 文本位置在向量方向上内缩固定距离
        val textX = midX + unitX * insetDistance
        val textY = midY + unitY * insetDistance

        // The caller passes isDetectable here: red when true, grey otherwise. The color stays on
        // the shared paint for later callers.
        obTextPaint.color = Color.parseColor(if (isChoose) "#FF1111" else "#666666")

        // 6. 调整文本基线使其垂直居中（基于文本高度）
        val textHeight = obTextPaint.descent() - obTextPaint.ascent()
        // Adding (descent - ascent)/2 - descent to textY places the middle of the
        // ascent-to-descent span on textY, so the label is vertically centered on the computed
        // point.
        val startY = textY + textHeight / 2 - obTextPaint.descent()

        // 7. 绘制文本
        canvas.drawText(text, textX, startY, obTextPaint)
    }

    /**
     * Center of the exact bounding box, not the area centroid; used for region names and for
     * labels in drawShelfWord's non-zero modes.
     */
    private fun getPathCenter(path: Path): PointF {
        val bounds = RectF()
        path.computeBounds(bounds, true)
        return PointF(bounds.centerX(), bounds.centerY())
    }

    /**
     * Draws shelf labels for the same list drawObstacles used. In useModel 0 each obstacle gets a
     * white speech bubble above its area centroid whose content depends on name, ifLack and type,
     * with all sizes divided by scaleFactor; in other modes type 0 shows its name at the path
     * center and other types show an icon.
     */
    fun drawShelfWord(
        canvas: Canvas,
        primaryMapInfo: MapDataInfoV2,
        useModel: Int,
        scaleFactor: Float,
        isStorageRacksModel: Boolean,
        isCustom: Boolean,
        mPointScale: Float
    ) {
        // Same list choice as drawObstacles, so indexes and palette colors line up between fills
        // and labels.
        val maps =
            if (isCustom) primaryMapInfo.userObstacles ?: mutableListOf() else (primaryMapInfo.obstacles
                ?: mutableListOf());
        maps.forEachIndexed { index, obstacle ->
            if (useModel == 0) {
                //region 货架
                val realCurIndex = (index + (if (isCustom) primaryMapInfo.obstacles?.size
                    ?: 0 else 0)) % 8
                // Only type 0 uses the palette color; every other type gets grey text.
                val obstacleTextColor = when (obstacle.obstacleType) {
                    0 -> textColorArray[realCurIndex]
                    else -> Color.parseColor("#E5E5E5")
                }
                obTextPaint.color = obstacleTextColor
                // Empty points give a (0,0) centroid. Unlike the other conversions, the conversion
                // below reads minWidth and minHeight with !!, so a map without them throws here.
                val points =
                    obstacle.points ?: emptyList() // 获取障碍物的所有顶点（地图坐标）
                // 2. 计算多边形中心点
                val centroid = getPolygonCentroid(points)

                // 4. 转换到画布坐标系
                val finalPoint = PointF(
                    (centroid.x - (primaryMapInfo.minWidth!!)) * mPointScale + padding / 2,
                    (centroid.y - (primaryMapInfo.minHeight!!)) * mPointScale + padding / 2
                )

                // 2. 状态定义
                val obstacleState = when {
                    // Resulting states: type 1 gives 4 regardless of name; without a name, ifLack
                    // true gives 1 and anything else 0; with a name, false gives 2, true 3 and
                    // null 0. State 0 reaches the empty else branch below, so no bubble is drawn
                    // for it.
                    obstacle.obstacleType == 1 -> 4  // 禁用
                    obstacle.obstacleName.isNullOrBlank() &&
                            obstacle.ifLack == true -> 1  // 无名称&无物品

                    obstacle.obstacleName.isNullOrBlank() &&
                            obstacle.ifLack == false -> 0  // 无名称&有物品

                    obstacle.obstacleName.isNullOrBlank() &&
                            obstacle.ifLack == null -> 0  // 无名称&不知道有无货物  -> 维持到默认

                    obstacle.obstacleName.isNullOrBlank().not() &&
                            obstacle.ifLack == false -> 2  // 有名称&有物品

                    obstacle.obstacleName.isNullOrBlank().not() &&
                            obstacle.ifLack == null -> 0  // 有名称&不知道有无货物 -> 维持到默认

                    obstacle.obstacleName.isNullOrBlank().not() &&
                            obstacle.ifLack == true -> 3  // 有名称&无物品
                    else -> 0  // 默认有货
                }

                // 3. 资源加载
                fun getBitmap(resId: Int) = BitmapFactory.decodeResource(resources, resId)
                // Both bitmaps are decoded for every obstacle on every draw, even when the state
                // uses neither.
                val outStockBitmap = getBitmap(R.mipmap.robot_ico_out_of_stock)
                val inf_shelfBitmap = getBitmap(R.mipmap.ico_ob_canvas_use)

                // 4. 常量定义 (所有值除以 scaleFactor)
                val textSize = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, 11f, resources.displayMetrics
                ) / scaleFactor
                // This size stays on the shared obTextPaint after the method returns.
                obTextPaint.textSize = textSize

                // With scaleFactor 2: radius 9, arrow 8 tall and 12.5 wide, paddings 11.5
                // horizontal and 5 vertical.
                val radius = CORNER_RADIUS / scaleFactor
                val triangleHeight = TRIANGLE_HEIGHT_PX / scaleFactor
                val triangleWidth = TRIANGLE_WIDTH_PX / scaleFactor
                val bgPadHor = BG_PADDING_HORIZONTAL / scaleFactor
                val bgPadVer = BG_PADDING_VERTICAL / scaleFactor

                // 5. 帮助函数: 以左上角和宽高绘制带底部箭头的气泡, 返回气泡路径的边界
                fun drawBubble(
                    left: Float,
                    top: Float,
                    w: Float,
                    h: Float,
                    bitmap: Bitmap? = null
                ): RectF {
                    // The outline runs clockwise: top edge, top-right arc, right side,
                    // bottom-right arc, the arrow on the bottom edge centered at left + w/2,
                    // bottom-left arc, left side, top-left arc. Callers pass top = baseY - h, so
                    // the bubble's bottom edge sits on the centroid and the arrow tip ends
                    // triangleHeight below it.
                    val path = Path()
                    val right = left + w
                    val bottom = top + h

                    // 绘制气泡矩形（带圆角）
                    path.moveTo(left + radius, top)
                    path.lineTo(right - radius, top)
                    path.arcTo(RectF(right - 2 * radius, top, right, top + 2 * radius), -90f, 90f)
                    path.lineTo(right, bottom - radius)
                    path.arcTo(
                        RectF(right - 2 * radius, bottom - 2 * radius, right, bottom),
                        0f,
                        90f
                    )

                    // 绘制三角形箭头
                    val centerX = w / 2 + left
                    path.lineTo(centerX + triangleWidth / 2, bottom)
                    path.lineTo(centerX, bottom + triangleHeight)
                    path.lineTo(centerX - triangleWidth / 2, bottom)

                    // 完成气泡的左侧绘制
                    path.lineTo(left + radius, bottom)
                    path.arcTo(
                        RectF(left, bottom - 2 * radius, left + 2 * radius, bottom),
                        90f,
                        90f
                    )
                    path.lineTo(left, top + radius)
                    path.arcTo(
                        RectF(left, top, left + 2 * radius, top + 2 * radius),
                        180f,
                        90f
                    )
                    path.close()
                    val floatRectF = RectF()
                    // The bounds include the arrow, but the arrow is symmetric and hangs below, so
                    // centerX and top still match the rectangle that callers use.
                    path.computeBounds(floatRectF, true)

                    // 绘制背景和阴影
                    canvas.drawPath(path, whiteShadowPaint)

                    // 如果有图片，按内边距绘制在气泡内
                    bitmap?.let {
                        // The icon is shrunk by scaleFactor and placed at the padded top-left; in
                        // states 1 and 4 the caller sizes the bubble as icon plus two paddings on
                        // each axis, so it fits exactly.
                        val bitmapWidth = it.width / scaleFactor
                        val bitmapHeight = it.height / scaleFactor

                        val imageLeft = left + bgPadHor
                        val imageTop = top + bgPadVer
                        val imageRight =
                            left + bgPadHor + bitmapWidth
                        val imageBottom =
                            top + bgPadVer + bitmapHeight

                        val bitmapRect = RectF(
                            imageLeft,
                            imageTop,
                            imageRight,
                            imageBottom
                        )
                        canvas.drawBitmap(it, null, bitmapRect,null)
                    }
                    return floatRectF
                }

                // 6. 坐标基准
                val centerX = finalPoint.x
                val baseY = finalPoint.y

                // 7. 按照状态绘制不同样式
                when (obstacleState) {
                    // Example at scaleFactor 1 with a 40x40 icon: w = 86, h = 60, and the bubble
                    // spans centerX-43 to centerX+43 and baseY-60 to baseY. width / 2 is integer
                    // division before / scaleFactor, so a 41px icon counts as 20.
                    1 -> { // 无名称&无物品
                        // 绘制 outStock
                        val w = bgPadHor * 2 + outStockBitmap.width / scaleFactor
                        val h = bgPadVer * 2 + outStockBitmap.height / scaleFactor
                        val left = centerX - (outStockBitmap.width / 2 / scaleFactor + bgPadHor)
                        drawBubble(left, baseY - h, w, h, outStockBitmap)
                    }

                    2 -> { // 有名称&有物品
                        val textW = obTextPaint.measureText(obstacle.obstacleName)
                        // textH is the full line height, fontMetrics bottom minus top.
                        val textH = obTextPaint.fontMetrics.run { bottom - top }
                        val w = textW + bgPadHor * 2
                        val h = textH + bgPadVer * 2
                        // The baseline bounds.top + bgPadVer + textH/2 - (fontMetrics.top +
                        // fontMetrics.bottom)/2 puts the middle of the text's metrics at the
                        // center of the padded text box.
                        val bounds = drawBubble(centerX - (textW / 2 + bgPadHor), baseY - h, w, h)

                        // 绘制文字
                        canvas.drawText(
                            obstacle.obstacleName!!,
                            bounds.centerX(),
                            bounds.top + bgPadVer + textH / 2 - (obTextPaint.fontMetrics.top + obTextPaint.fontMetrics.bottom) / 2,
                            obTextPaint
                        )
                    }

                    3 -> { // 有名称&无物品
                        val text = obstacle.obstacleName
                        val textW = obTextPaint.measureText(text)
                        val textH = obTextPaint.fontMetrics.run { bottom - top }

                        // 调整背景大小
                        val w = textW + 3 * bgPadHor + (outStockBitmap.width / scaleFactor)
                        // Layout from left to right is padding, icon, padding, text, padding,
                        // hence three horizontal paddings; height fits the taller of text and
                        // icon. Text 60 wide with a 40x40 icon at scale 1 gives w = 60 + 69 + 40 =
                        // 169.
                        val h = textH.coerceAtLeast(outStockBitmap.height / scaleFactor) + 2 * bgPadVer

                        // 计算气泡起始位置
                        val startX = centerX - w / 2
                        val startY = baseY - h

                        // 图片位置包含背景内边距
                        val bitmapRect = RectF(
                            startX + bgPadHor, // 添加左内边距
                            startY + bgPadVer, // 添加上内边距
                            startX + bgPadHor + (outStockBitmap.width / scaleFactor),
                            startY + bgPadVer + (outStockBitmap.height / scaleFactor)
                        )

                        // 绘制背景（不需要调整）
                        drawBubble(startX, startY, w, h, null)

                        // 2. 绘制位图 (在文字左侧)
                        canvas.drawBitmap(
                            outStockBitmap,
                            null,
                            bitmapRect,
                            null
                        )

                        // The paint is center-aligned, so x is the text's middle, one padding
                        // right of the icon; vertical centering uses a box of textH from startY +
                        // bgPadVer, so when the icon is taller the text sits toward the top.
                        canvas.drawText(
                            text!!,
                            bitmapRect.right + bgPadHor + (textW / 2),
                            startY + bgPadVer + textH / 2 - (obTextPaint.fontMetrics.top + obTextPaint.fontMetrics.bottom) / 2,
                            obTextPaint
                        )

                    }

                    // Disabled shelves show only the ico_ob_canvas_use icon in a bubble sized like
                    // state 1.
                    4 -> { // 禁用
                        // 绘制 inf_shelf
                        val w = bgPadHor * 2 + inf_shelfBitmap.width / scaleFactor
                        val h = bgPadVer * 2 + inf_shelfBitmap.height / scaleFactor
                        val left = centerX - (inf_shelfBitmap.width / 2 / scaleFactor + bgPadHor)
                        drawBubble(left, baseY - h, w, h, inf_shelfBitmap)
                    }

                    else -> {}
                }

                //endregion
            } else {
                //region 其他
                val centerWord = getPathCenter(obstacle.originalPath!!)
                // Reads originalPath with !!, so drawObstacles must have drawn this obstacle
                // first. Type 0 gets its name at the bounding-box center plus a 10px downward
                // nudge; other types get an icon.
                when (obstacle.obstacleType) {
                    0 -> {
                        // A useModel other than 1 or 2 leaves obTextPaint.color from whatever used
                        // it last.
                        when (useModel) {
                            1 -> {
                                val realCurIndex =
                                    (index + (if (isCustom) primaryMapInfo.obstacles?.size
                                        ?: 0 else 0)) % 8
                                obTextPaint.color =
                                    if (isStorageRacksModel) textColorArray[realCurIndex] else Color.parseColor("#333333")
                            }

                            2 -> {
                                if (isStorageRacksModel && obstacle.appIsChoose) {
                                    val realCurIndex =
                                        (index + (if (isCustom) primaryMapInfo.obstacles?.size
                                            ?: 0 else 0)) % 8
                                    obTextPaint.color = textColorArray[realCurIndex]
                                } else {
                                    obTextPaint.color = Color.parseColor("#333333")
                                }
                            }
                        }
                        canvas.drawText(
                            obstacle.obstacleName ?: "",
                            centerWord.x,
                            centerWord.y + 10F,
                            obTextPaint
                        )
                    }

                    else -> {
                        // The icon is decoded per obstacle and drawn at its native pixel size, not
                        // divided by scaleFactor; width / 2 is integer division.
                        val floatBitmap =
                            BitmapFactory.decodeResource(resources, R.mipmap.ico_ob_canvas_use)
                        canvas.drawBitmap(
                            floatBitmap,
                            centerWord.x - floatBitmap.width / 2,
                            centerWord.y - floatBitmap.height / 2,
                            null
                        )
                    }
                }
                //endregion
            }
        }
    }

    // 多边形中心点计算函数
    private fun getPolygonCentroid(points: List<MapPoint>): PointF {
        // Shoelace centroid. Square (0,0),(2,0),(2,2),(0,2): the cross terms are 0, 4, 4 and 0, so
        // area = 8/2 = 4, the cx sum = 4*4 + 2*4 = 24 and cx = 24/(6*4) = 1; cy works out to 1
        // likewise.
        if (points.size < 3) return PointF(0f, 0f) // 至少需要3个点才能构成多边形

        var area = 0f
        var cx = 0f
        var cy = 0f

        // 确保多边形闭合（首尾点相同）
        val closedPoints = if (points.first() != points.last()) {
            // Appends the first point when the list is not already closed, judged by MapPoint's !=
            // comparison.
            points + points.first()
        } else {
            points
        }

        for (i in 0 until closedPoints.size - 1) {
            val p1 = closedPoints[i]
            val p2 = closedPoints[i + 1]

            // 使用鞋带公式计算面积和重心
            val cross = (p1.x ?: 0f) * (p2.y ?: 0f) - (p2.x ?: 0f) * (p1.y ?: 0f)
            area += cross
            // The cross term treats null coordinates as 0, but these sums use !!, so any null x or
            // y throws here.
            cx += (p1.x!! + p2.x!!) * cross
            cy += (p1.y!! + p2.y!!) * cross
        }

        area /= 2f
        // A degenerate polygon returns (0,0), which the caller converts like a map point at the
        // origin.
        if (Math.abs(area) < 0.0001) return PointF(0f, 0f) // 面积接近0，避免除以零

        cx /= (6 * area)
        cy /= (6 * area)

        return PointF(cx, cy)
    }

    /**
     * For each robot, draws a status-colored filled disk, a 1px ring 3px outside it and the robot
     * icon, all centered on its converted position; a null position places it at map (0,0).
     */
    fun drawRobot(
        canvas: Canvas,
        robotStatus: List<RobotStatus>,
        primaryMapInfo: MapDataInfoV2,
        mPointScale: Float
    ) {
        // region 机器人的位置(暂无类型)
        robotStatus.forEach {
            // 计算机器人的真正画布位置
            val getPointX =
                ((it.curPosition?.position?.x
                    ?: 0F) - (primaryMapInfo.minWidth ?: 0F)) * mPointScale + padding / 2
            val getPointY = ((it.curPosition?.position?.y
                ?: 0F) - (primaryMapInfo.minHeight ?: 0F)) * mPointScale + padding / 2
            // robotType "T3" selects the T3 icon; "T1" and any other value select the T1 icon.
            val robotBitmap = BitmapFactory.decodeResource(
                resources, when (it.robotType) {
                    "T1" -> R.mipmap.ico_robot_t1
                    "T3" -> R.mipmap.ico_robot_t3
                    else -> R.mipmap.ico_robot_t1
                }
            )
            // A new Paint is built for each robot; the disk radius is half the icon width,
            // integer-divided.
            canvas.drawCircle(
                getPointX, getPointY, (robotBitmap.width / 2).toFloat(), Paint().apply {
                    isAntiAlias = true
                    style = Paint.Style.FILL
                    color = when (it.robotStatus) {
                        0, 4, null -> robotBgColor[0]
                        2, 5 -> robotBgColor[1]
                        3, 6, 8, 9, 10, 11, 12, 13, 14 -> robotBgColor[2]
                        7 -> robotBgColor[3]
                        // 待处理
                        else -> robotBgColor[0]
                    }
                    // Setting alpha after color forces the disk fully opaque, whatever alpha the
                    // resource color carried.
                    alpha = (255 * 1.0).toInt()
                })
            // 计算外圈半径（比内圈大3F）
            val outerRadius = (robotBitmap.width / 2).toFloat() + 3F
            // Same status-to-color mapping as the disk, drawn as a 1px stroke.
            canvas.drawCircle(
                getPointX, getPointY, outerRadius, Paint().apply {
                    isAntiAlias = true
                    style = Paint.Style.STROKE
                    strokeWidth = 1F
                    color = when (it.robotStatus) {
                        0, 4, null -> robotBgColor[0]
                        2, 5 -> robotBgColor[1]
                        3, 6, 8, 9, 10, 11, 12, 13, 14 -> robotBgColor[2]
                        7 -> robotBgColor[3]
                        // 待处理
                        else -> robotBgColor[0]
                    }
                    alpha = (255 * 1.0).toInt()
                }
            )
            // The icon box runs from -width/3 to +width/3 around the position, using integer
            // division: a 60px icon sits in a 40x40 box inside a disk of radius 30 and a ring at
            // 33.
            canvas.drawBitmap(
                robotBitmap, null,
                RectF(
                    getPointX - robotBitmap.width / 3,
                    getPointY - robotBitmap.height / 3,
                    getPointX + robotBitmap.width / 3,
                    getPointY + robotBitmap.height / 3,
                ), null
            )

        }
        //endregion
    }

    /**
     * Draws each group as its own polyline, with a 5px dot at every point and the point's name
     * inside a filled circle 15px above it.
     */
    fun drawPathList(
        canvas: Canvas,
        currentPointDataList: List<List<PathPointInfo>>,
        primaryMapInfo: MapDataInfoV2,
        mPointScale: Float
    ) {
        // Each group gets a fresh Path, so separate groups are never joined.
        currentPointDataList.forEach { groupList ->
            val path = Path()
            groupList.forEachIndexed { index, it ->
                val getPointX =
                    ((it.x ?: 0F) - (primaryMapInfo.minWidth
                        ?: 0F)) * mPointScale + padding / 2
                val getPointY =
                    ((it.y ?: 0F) - (primaryMapInfo.minHeight
                        ?: 0F)) * mPointScale + padding / 2
                // 画个节点
                pathPointPaint.style = Paint.Style.FILL
                // Style must be FILL here because the previous group's polyline left the shared
                // paint on STROKE; the 5px radius does not depend on mPointScale.
                canvas.drawCircle(getPointX, getPointY, 5F, pathPointPaint)

                // 画个对应的描述
                val textM = pathPointTextPaint.fontMetrics
                val getTextYBase = getPointY - 15F
                // Subtracting half of (top + bottom) centers the text's metrics vertically on
                // getTextYBase.
                val getTextY: Float =
                    getTextYBase - (textM.top + textM.bottom) / 2

                // 定义文字区域大小（临时用）
                val rect = Rect()
                // getTextBounds returns a rectangle relative to the text origin on its baseline; a
                // null name measures the empty string.
                pathPointTextPaint.getTextBounds(it.name ?: "", 0, it.name?.length ?: 0, rect)

                val l = (rect.left + getPointX)
                val r = (rect.right + getPointX)
                val t = (rect.top + getTextY)
                val b = (rect.bottom + getTextY)

                // The circle's radius is the largest distance from its center (point x,
                // getTextYBase) to any corner of that rectangle placed at the point's x and the
                // text baseline.
                val lt = Math.hypot((l - getPointX).toDouble(), (t - getTextYBase).toDouble())
                val rt = Math.hypot((r - getPointX).toDouble(), (t - getTextYBase).toDouble())
                val lb = Math.hypot((l - getPointX).toDouble(), (b - getTextYBase).toDouble())
                val rb = Math.hypot((r - getPointX).toDouble(), (b - getTextYBase).toDouble())

                val max_lt_rt = max(lt, rt)
                val max_lt_rt_lb = max(max_lt_rt, lb)
                val radius_raw = max(max_lt_rt_lb, rb).toFloat()

                // 取文字四个角中离中心最远的距离作为半径
                pathPointPaint.style = Paint.Style.FILL
                canvas.drawCircle(getPointX, getTextYBase, radius_raw, pathPointPaint)
                // rect 的 t的值要加文字的起始
                canvas.drawText(
                    it.name ?: "",
                    getPointX,
                    getTextY,
                    pathPointTextPaint
                )
                if (index == 0) {
                    path.moveTo(getPointX, getPointY)
                } else {
                    path.lineTo(getPointX, getPointY)
                }
            }

            // STROKE for the polyline; the paint stays in this style when the method returns.
            pathPointPaint.style = Paint.Style.STROKE
            canvas.drawPath(path, pathPointPaint)
        }
    }

    /**
     * Sorts vertices in place by their atan2 angle around the arithmetic mean, ascending from -π
     * to π, which orders a convex polygon's vertices around its center. For an empty list the
     * averages are NaN but unused, since only lists of two or more are sorted.
     */
    private fun sortPoints(
        points: MutableList<MapPoint>
    ) {
        // 1. 计算多边形中心（各顶点平均值）
        val avgX = points.map { it.x ?: (0F) }.average().toFloat()
        val avgY = points.map { it.y ?: (0F) }.average().toFloat()
        // z is averaged only to build the center MapPoint; the angle ignores it.
        val avgZ = points.map { it.z ?: (0F) }.average().toFloat()
        val centroid = MapPoint(avgX, avgY, avgZ)

        // 2. 创建比较器：基于相对中心的角度
        val comparator = compareBy<MapPoint> {
            atan2(
                ((it.y ?: 0F) - (centroid.y ?: 0F)).toDouble(),
                ((it.x ?: 0F) - (centroid.x ?: 0F)).toDouble()
            )
        }

        // 3. 对顶点列表排序
        if (points.size > 1) {
            points.sortWith(comparator)
        }
    }

    /**
     * Draws each forbidden area as a dashed outline plus an inset translucent fill and stores its
     * canvas path in appUsePath; only the area equal to currentMapElement also gets corner handles
     * and a delete icon.
     */
    fun drawForbiddenArea(
        canvas: Canvas,
        listExclusionArea: List<QuadrilateralV2View.ExclusionArea>,
        primaryMapInfo: MapDataInfoV2,
        currentMapElement: QuadrilateralV2View.MapElement?,
        mPointScale: Float
    ) {

        // region 禁区的处理
        listExclusionArea.forEachIndexed { index, exclusionArea ->
            // 使用Path来处理复杂多边形
            val path = Path()
            val listPoint = exclusionArea.listPoint
            listPoint?.forEachIndexed { i, point ->
                val exclusion_X =
                    ((point.x ?: 0F) - (primaryMapInfo.minWidth ?: 0F)) * mPointScale + padding / 2
                val exclusion_Y =
                    ((point.y ?: 0F) - (primaryMapInfo.minHeight ?: 0F)) * mPointScale + padding / 2
                if (i == 0) path.moveTo(exclusion_X, exclusion_Y)
                else path.lineTo(exclusion_X, exclusion_Y)
            }
            path.close()

            // Replaced on every draw, so it reflects the scale of the last call.
            exclusionArea.appUsePath = path

            // 普通绘制地图的逻辑
            canvas.drawPath(path, excludeLinePaint)
            canvas.drawPath(createScaledPath(path), excludeAreaPaint)

            // 绘制多边形顶点（小圆点）
            if (exclusionArea != currentMapElement) {
                // Areas other than the current element stop here and get no handles.
                return@forEachIndexed
            }

            val floatRect = RectF()
            // Handles sit on three bounding-box corners: top-left, bottom-right and bottom-left.
            path.computeBounds(floatRect, true)
            // 绘制 floatRect 三个顶点的圆圈
            canvas.drawCircle(floatRect.left, floatRect.top, radiusOfACircle, excludeCirPaint)
            canvas.drawCircle(floatRect.right, floatRect.bottom, radiusOfACircle, excludeCirPaint)
            canvas.drawCircle(floatRect.left, floatRect.bottom, radiusOfACircle, excludeCirPaint)
            // 绘制关闭的按钮
            val closeBit =
                BitmapFactory.decodeResource(resources, R.mipmap.ico_robot_del_elm);
            val rect = RectF();
            // The icon's left edge comes from getPointDrawIcon(true).x, the other edges from
            // getPointDrawIcon(); the cast relies on currentMapElement being this exclusion area,
            // as the equality check above found.
            rect.left = (currentMapElement as QuadrilateralV2View.ExclusionArea).getPointDrawIcon(true).x - closeBitMapPadding;
            rect.top = currentMapElement.getPointDrawIcon().y - closeBitMapPadding;
            rect.right = currentMapElement.getPointDrawIcon().x + closeBitMapPadding;
            rect.bottom = currentMapElement.getPointDrawIcon().y + closeBitMapPadding;
            canvas.drawBitmap(closeBit, null, rect, excludeCirPaint)
        }
    }

    /**
     * Scales the path about its bounding-box center: bounds 0 to 100 at factor 0.9 become 5 to 95.
     */
    private fun createScaledPath(originalPath: Path, scaleFactor: Float = 0.9f): Path {
        // 计算路径的边界矩形，得到中心点
        val bounds = RectF()
        originalPath.computeBounds(bounds, true)
        val centerX = bounds.centerX()
        val centerY = bounds.centerY()

        return Matrix().apply {
            // 以中心点为基准缩放
            postScale(scaleFactor, scaleFactor, centerX, centerY)  // 缩放操作
        }.let { matrix ->
            Path().apply {
                // 将原始路径转换为新的Path对象
                val transformedPath = Path()
                originalPath.transform(matrix, transformedPath)
                // This return leaves createScaledPath itself, so the transformed path is the
                // result and the Path built by apply is discarded.
                return transformedPath
            }
        }
    }

    /**
     * Draws each intercept line as a dashed segment, caching its canvas ends in startApp/endApp;
     * only the line equal to currentMapElement gets end handles and a delete icon.
     */
    fun drawForbiddenLine(
        canvas: Canvas,
        listInterceptLine: List<QuadrilateralV2View.InterceptLine>,
        primaryMapInfo: MapDataInfoV2,
        currentMapElement: QuadrilateralV2View.MapElement?,
        mPointScale: Float
    ) {
        // region 切线的处理
        listInterceptLine.forEachIndexed { index, interceptLine ->
            // 使用Path来处理复杂多边形
            val path = Path()
            val line = interceptLine.lineSegment
            // A null lineSegment leaves the path empty and draws nothing; if that line is also the
            // current element, the !! reads below throw.
            line?.let { segment ->
                val right_line_x =
                    ((segment.start.x
                        ?: 0F) - (primaryMapInfo.minWidth ?: 0F)) * mPointScale + padding / 2
                val right_line_y =
                    ((segment.start.y
                        ?: 0F) - (primaryMapInfo.minHeight ?: 0F)) * mPointScale + padding / 2
                val left_line_x =
                    ((segment.end.x
                        ?: 0F) - (primaryMapInfo.minWidth ?: 0F)) * mPointScale + padding / 2
                val left_line_y =
                    ((segment.end.y
                        ?: 0F) - (primaryMapInfo.minHeight ?: 0F)) * mPointScale + padding / 2
                // 绘制拆分线
                val pointF_La = PointF(right_line_x, right_line_y)
                val pointF_Lb = PointF(left_line_x, left_line_y)
                segment.startApp.set(pointF_La.x, pointF_La.y)
                segment.endApp.set(pointF_Lb.x, pointF_Lb.y)

                path.moveTo(pointF_La.x, pointF_La.y)
                path.lineTo(pointF_Lb.x, pointF_Lb.y)
            }

            // 普通绘制地图的逻辑
            canvas.drawPath(path, excludeLinePaint)

            // 绘制多边形顶点（小圆点）
            if (currentMapElement != interceptLine) {
                // Lines other than the current element stop here.
                return@forEachIndexed
            }

            // 绘制拖动点
            canvas.drawCircle(
                interceptLine.lineSegment!!.startApp.x,
                interceptLine.lineSegment!!.startApp.y,
                radiusOfACircle,
                excludeCirPaint
            )
            canvas.drawCircle(
                interceptLine.lineSegment!!.endApp.x,
                interceptLine.lineSegment!!.endApp.y,
                radiusOfACircle,
                excludeCirPaint
            )
            // 绘制关闭的按钮
            val closeBit =
                BitmapFactory.decodeResource(resources, R.mipmap.ico_robot_del_elm);
            val rect = RectF();
            // Icon placement follows the same getPointDrawIcon rule as forbidden areas.
            rect.left = currentMapElement!!.getPointDrawIcon(true).x - closeBitMapPadding;
            rect.top = currentMapElement.getPointDrawIcon().y - closeBitMapPadding;
            rect.right = currentMapElement.getPointDrawIcon().x + closeBitMapPadding;
            rect.bottom = currentMapElement.getPointDrawIcon().y + closeBitMapPadding;
            canvas.drawBitmap(closeBit, null, rect, excludeCirPaint)
        }
    }

    /**
     * Draws the car-position icon centered on carPoint and a grey dashed line from there to the
     * robot's converted position.
     */
    fun drawCarPoint(
        canvas: Canvas,
        currRobotStatus: RobotStatus,
        carPoint: PointF,
        primaryMapInfo: MapDataInfoV2,
        mPointScale: Float
    ) {
        // 计算机器人的真正画布位置
        val getPointX =
            ((currRobotStatus.curPosition?.position?.x
                ?: 0F) - (primaryMapInfo.minWidth ?: 0F)) * mPointScale + padding / 2
        val getPointY = ((currRobotStatus.curPosition?.position?.y
            ?: 0F) - (primaryMapInfo.minHeight ?: 0F)) * mPointScale + padding / 2

        val robotCarPosBitmap = BitmapFactory.decodeResource(
            resources,
            R.mipmap.robot_ico_choose_car_pos
        )
        // carPoint is used as canvas coordinates directly, without map conversion; the icon is
        // centered with integer-divided size.
        canvas.drawBitmap(
            robotCarPosBitmap,
            carPoint.x - (robotCarPosBitmap.width / 2),
            carPoint.y - (robotCarPosBitmap.height / 2),
            null
        )
        // A new Paint per call: 2px grey stroke, 10px dashes with 10px gaps, fully opaque.
        canvas.drawLine(
            carPoint.x, carPoint.y, getPointX, getPointY,
            Paint().apply {
                isAntiAlias = true
                style = Paint.Style.STROKE
                color = Color.parseColor("#B3B3B3")
                alpha = (255 * 1.0).toInt()
                val distance_padding = 10f
                strokeWidth = 2F
                pathEffect = DashPathEffect(
                    floatArrayOf(
                        distance_padding,
                        distance_padding
                    ), 0F
                )
            }
        )
    }

    /**
     * Draws a grey dashed line from the obstacle's first cached canvas vertex to the robot's
     * converted position.
     */
    fun drawCarObstacle(
        canvas: Canvas,
        currRobotStatus: RobotStatus,
        carObstacle: Obstacle,
        primaryMapInfo: MapDataInfoV2,
        mPointScale: Float,
    ) {
        // 计算机器人的真正画布位置
        val getPointX =
            ((currRobotStatus.curPosition?.position?.x
                ?: 0F) - (primaryMapInfo.minWidth ?: 0F)) * mPointScale + padding / 2
        val getPointY = ((currRobotStatus.curPosition?.position?.y
            ?: 0F) - (primaryMapInfo.minHeight ?: 0F)) * mPointScale + padding / 2

        // appUsePoints comes from drawObstacles; when it is null the line starts at canvas (0,0),
        // and when it is empty get(0) throws.
        canvas.drawLine(
            carObstacle.appUsePoints?.get(0)?.x ?: 0F,
            carObstacle.appUsePoints?.get(0)?.y ?: 0F,
            getPointX, getPointY,
            Paint().apply {
                isAntiAlias = true
                style = Paint.Style.STROKE
                color = Color.parseColor("#B3B3B3")
                alpha = (255 * 1.0).toInt()
                val distance_padding = 10f
                strokeWidth = 2F
                pathEffect = DashPathEffect(
                    floatArrayOf(
                        distance_padding,
                        distance_padding
                    ), 0F
                )
            }
        )
    }

}
