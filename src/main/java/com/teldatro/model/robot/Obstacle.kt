/*
 * Represents one editable map obstacle stored twice: `points` in map units and `appUsePoints` in
 * view pixels, both treated as four corners. A touch-down first goes through `isClickRatePoint`,
 * `isClickPoint` or `isPreMove`, which set `state` and record either `lastPoint` or
 * `currentDownClickPoint`. Later touch moves then go to `rotate`, `transform` or `stretch`, which
 * edit the view corners and write map coordinates back through the inverse of the view mapping.
 * `rotate` and `transform` need `lastPoint` from an earlier call, and `stretch` needs
 * `currentDownClickPoint`. Selection toggling comes from `RobotCommonChoose`.
 */
package com.teldatro.model.robot

import android.graphics.Matrix
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Region

import com.socks.library.KLog

import kotlin.math.atan2
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * `appUsePoints` and `originalPath` are in view pixels, `points` in map units, and index i in one
 * list pairs with index i in the other; `lastPoint` is the previous touch, used to compute each
 * incremental drag.
 */
data class Obstacle(
    var points: MutableList<MapPoint>? = arrayListOf(),

    var index: Int? = null,
    var noUser: Int? = null,
    var name: String? = null,
    var weightPoint: PointF? = null,
    var scalePoints: MutableList<MutableList<MapPoint>>? = arrayListOf(),
    var midPoints: MutableList<MutableList<MapPoint>>? = arrayListOf(),
    var areas: MutableList<String>? = arrayListOf(),
    var checkTypeList: MutableList<String>? = arrayListOf(),
    var supportAlgorithmList: MutableList<SupportAlgorithm>? = arrayListOf(),
    var appUsePoints: MutableList<PointF>? = arrayListOf(),
    var obstacleName: String? = null,
    var obstacleType: Int? = 0,
    var inspectionDirection: Int? = 0,
    var isCanEdit: Boolean? = true,
    var obstacleId: Int? = null,
    var appIsChoose: Boolean = false,
    var isDefaultObstacle: Boolean? = false,
    var obstaclePlaneDtos: MutableList<ObstaclePlaneInfo>? = arrayListOf(),
    var needDel: Boolean? = false,
    var originalPath: Path? = null,
    var currentDownClickPoint: PointF? = null,
    var state: Int? = 0,
    var lastPoint: PointF? = null,
    var isFromShopHomeActivity: Boolean? = false,
    // 是否缺货
    var ifLack: Boolean? = false,

    // 缺货商品种类数
    var lackGoodsNums: Int? = 0,
    // 缺货商品信息
    var lackGoodsDtos: MutableList<LackGoodsDto>? = arrayListOf(),
    var sortIndex: Long? = 0,
) : RobotCommonChoose {

    // 旋转多边形
    private fun rotatePoints(angle: Float) {
        // 创建旋转矩阵
        val matrix = Matrix()
        // 以第0点和第2点的中点作为中心
        val center = PointF((appUsePoints!![0].x + appUsePoints!![2].x) / 2, (appUsePoints!![0].y + appUsePoints!![2].y) / 2)
        // `Matrix.setRotate` takes degrees, while `calculateRotation` returns radians from atan2.
        // The pivot is the midpoint of the diagonal from corner 0 to corner 2, which is the centre
        // of the rectangle.
        matrix.setRotate(Math.toDegrees(angle.toDouble()).toFloat(), center.x, center.y)

        // 应用旋转矩阵到每个点
        val pts = FloatArray(2 * 4) // 4个顶点，每个顶点x, y
        // The array holds exactly four x,y pairs, so this relies on `appUsePoints` having four
        // corners.
        appUsePoints?.forEachIndexed { index, point ->
            pts[index * 2] = point.x
            pts[index * 2 + 1] = point.y
        }

        matrix.mapPoints(pts)

        // The mapped values are written back with `set`, so the existing PointF objects keep their
        // identity; `currentDownClickPoint` may reference one of them.
        appUsePoints?.forEachIndexed { index, point ->
            point.set(pts[index * 2], pts[index * 2 + 1])
        }
    }

    // 计算旋转角度
    private fun calculateRotation(lastPoint: PointF, currentPoint: PointF): Float {
        // 计算两个向量的角度
        val center = PointF((appUsePoints!![0].x + appUsePoints!![2].x) / 2, (appUsePoints!![0].y + appUsePoints!![2].y) / 2)
        val vector1 = PointF(lastPoint.x - center.x, lastPoint.y - center.y)
        val vector2 = PointF(currentPoint.x - center.x, currentPoint.y - center.y)

        val angle1 = atan2(vector1.y, vector1.x)
        val angle2 = atan2(vector2.y, vector2.x)

        // For example, last at (10,0) and current at (0,10) relative to the centre give 0 and π/2,
        // so the result is π/2 (90°). Crossing the ±π seam yields a value near ±2π, which rotates
        // to the same place.
        return angle2 - angle1
    }

    /**
     * The first call only anchors `lastPoint`; each later call rotates the view corners by the
     * angle swept since the previous touch, then converts them to map units.
     */
    fun rotate(point: PointF , padding: Int,mPointScale: Float, primaryMapInfo: MapDataInfoV2) {
        if (lastPoint == null) {
            lastPoint = point
        } else {
            val angle = calculateRotation(lastPoint!!, point)
            rotatePoints(angle)

            points?.forEachIndexed { index, _ ->
                points!![index].x = ((appUsePoints?.get(index)?.x ?: 0f) - padding / 2f) / mPointScale + (primaryMapInfo.minWidth ?: 0f)
                points!![index].y = ((appUsePoints?.get(index)?.y ?: 0f) - padding / 2f) / mPointScale + (primaryMapInfo.minHeight ?: 0f)
            }
            // Advancing the anchor makes each call apply only the increment, not the total angle
            // from touch-down.
            lastPoint = point


        }
    }

    //平移
    fun transform(point: PointF, padding: Int,mPointScale: Float, primaryMapInfo: MapDataInfoV2) {
        KLog.e("abccc", "进入平移1")
        // The first move only records the anchor and does not shift anything.
        if (lastPoint == null) {
            lastPoint = point
            return
        }

        val deltaX = point.x - lastPoint!!.x
        val deltaY = point.y - lastPoint!!.y
        KLog.e("abccc", "进入平移2")
        val list = mutableListOf<PointF>()
        appUsePoints?.forEach {
            list.add(PointF(it.x + deltaX, it.y + deltaY))
        }
        // The corners are shifted in place by the delta since the previous touch.
        appUsePoints?.forEach {
            it.x += deltaX
            it.y += deltaY
        }
        KLog.e("abccc", "进入平移3$deltaX" + "__" + deltaY )
        points?.forEachIndexed { index, _ ->
            points!![index].x = ((appUsePoints?.get(index)?.x ?: 0f) - padding / 2f) / mPointScale + (primaryMapInfo.minWidth ?: 0f)
            points!![index].y = ((appUsePoints?.get(index)?.y ?: 0f) - padding / 2f) / mPointScale + (primaryMapInfo.minHeight ?: 0f)
        }
        lastPoint = point
    }

    //拉伸
    fun stretch(point: PointF, padding: Int,mPointScale: Float, primaryMapInfo: MapDataInfoV2,  toastContent: () -> Unit) {
        // Drags the corner recorded by `isClickPoint` to `point` and keeps the opposite corner
        // fixed. The remaining two corners are rebuilt so the rectangle keeps the orientation of
        // its edges. Only `points` is updated.
        KLog.e("abccc", "进入拉伸 2")
        val newPoints = arrayOf(PointF(), PointF(), PointF(), PointF())
        var index = 0
        appUsePoints?.forEach {
            // When no corner matches, all four `newPoints` stay at (0,0), so with a positive
            // `mPointScale` the size check fails and `toastContent` runs.
            if (currentDownClickPoint == it) {
                newPoints[index].set(point.x, point.y)
                //对角点
                newPoints[(index + 2) % 4].set(appUsePoints!![(index + 2) % 4].x,appUsePoints!![(index + 2) % 4].y)
                val center = PointF((newPoints[index].x + newPoints[(index + 2) % 4].x) / 2, (newPoints[index].y + newPoints[(index + 2) % 4].y) / 2)

                // Reflecting the moved corner and its opposite across the line through the new
                // centre parallel to edge (index+1)→(index+2) yields the other two corners. For
                // example, with corners (0,0),(4,0),(4,2),(0,2) and corner 0 dragged to (−2,0),
                // the centre is (1,1) and the line is x=1, giving (4,0) and (−2,2).
                val layoutPoints = mirrorPointsOverParallelLine(
                    newPoints[index],
                    newPoints[(index + 2) % 4],
                    appUsePoints!![(index + 1) % 4],
                    appUsePoints!![(index + 2) % 4],
                    center
                )
                newPoints[(index + 1) % 4] = layoutPoints.first
                newPoints[(index + 3) % 4] = layoutPoints.second
            }
            index++
        }

        // These edge lengths are in view pixels, and 10 × `mPointScale` is the pixel length of 10
        // map units.
        val length0 = length(newPoints[0], newPoints[1])
        val length1 = length(newPoints[1], newPoints[2])
        //最小间距 10
        if (length0 <= 10 * mPointScale || length1 <= 10 * mPointScale) {
            // Both sides are rejected together, and `points` is left as it was.
            toastContent()
            return
        } else {
            points?.forEachIndexed { index, _ ->
                points!![index].x = (newPoints[index].x - padding / 2f) / mPointScale + (primaryMapInfo.minWidth ?: 0f)
                points!![index].y = (newPoints[index].y - padding / 2f) / mPointScale + (primaryMapInfo.minHeight ?: 0f)
            }
        }
    }

    // Mirror the entire rectangle over the parallel line defined by A and B
    private fun mirrorPointsOverParallelLine(
        pointP: PointF,
        pointQ: PointF,
        pointA: PointF,
        pointB: PointF,
        pointC: PointF
    ): Pair<PointF, PointF> {
        // Step 1: Find the vector from A to B (the direction of the parallel line)
        val directionX = pointB.x - pointA.x
        val directionY = pointB.y - pointA.y

        // A zero-length edge has no direction, so P and Q come back unchanged.
        if (directionX == 0f && directionY == 0f) {
            // A and B are the same point; no valid line for reflection
            return Pair(pointP, pointQ)
        }

        // Step 2: Normalize the direction vector
        val magnitude = sqrt(directionX * directionX + directionY * directionY)

        val normalizedX = directionX / magnitude
        val normalizedY = directionY / magnitude

        // Step 3: Find the line perpendicular to AB (the normal to the parallel line A-B)
        val normalX = -normalizedY // The perpendicular vector's x component
        // Rotating the unit direction by 90° gives the unit normal.
        val normalY = normalizedX  // The perpendicular vector's y component

        // Helper function to calculate the signed distance of a point from the line through c along the normal
        fun distanceToLine(point: PointF, normalX: Float, normalY: Float, c: PointF): Float {
            val vectorX = point.x - c.x
            val vectorY = point.y - c.y
            // A dot product with a unit normal gives the signed perpendicular distance from the
            // line through `c`.
            return normalX * vectorX + normalY * vectorY
        }

        // Calculate the distance of point C from the line
        val distanceC = distanceToLine(pointC, normalX, normalY, pointA)

        // Helper function to compute the mirrored point
        fun mirrorPoint(pointToMirror: PointF): PointF {
            val distance = distanceToLine(pointToMirror, normalX, normalY, pointA)
            // The point moves by twice its offset from the line through C, which reflects it
            // across that line.
            val mirroredDistance = 2 * (distanceC - distance)  // Mirror distance along the normal direction
            val mirroredX = pointToMirror.x + mirroredDistance * normalX
            val mirroredY = pointToMirror.y + mirroredDistance * normalY
            return PointF(mirroredX, mirroredY)
        }

        // Mirror points P and Q
        val mirroredP = mirrorPoint(pointP)
        val mirroredQ = mirrorPoint(pointQ)

        return Pair(mirroredP, mirroredQ)
    }

    private fun length(start: PointF, end: PointF): Float {
        return sqrt((end.x - start.x).pow(2) + (end.y - start.y).pow(2))
    }

    override fun getItemName(): String {
        return obstacleName ?: ""
    }

    //判断点击的点是否在规定范围内
    fun isClickRatePoint(clickPoints: PointF): Boolean {
        // 默认障碍物或来自门店首页时不能执行操作
        if(isDefaultObstacle == true || isFromShopHomeActivity == true) {
            return false
        }
        if (isLengthInDistance(clickPoints, appUsePoints!![0])) {
            lastPoint = clickPoints
            state = 4
            return true
        }
        return false
    }

    //判断点击的点是否在规定范围内
    fun isClickPoint(clickPoints: PointF): Boolean {
        // 默认障碍物或来自门店首页时不能执行操作
        if(isDefaultObstacle == true || isFromShopHomeActivity == true) {
            return false
        }
        // Corners other than 0 are stretch handles. The matched PointF is kept so `stretch` can
        // find it again.
        for (point in appUsePoints!!) {
            // 第0个点为旋转点
            if(point == appUsePoints!![0]) continue
            if (isLengthInDistance(clickPoints, point)) {
                currentDownClickPoint = point
                state = 1
                return true
            }
        }
        return false
    }

    fun isPreMove(clickPoints: PointF): Boolean {
        val inRegion = isInRegion(clickPoints, originalPath)
        if (inRegion) {
            // 仅当明确不是默认障碍物且不是来自门店首页时才能执行操作
            if(isDefaultObstacle != false || isFromShopHomeActivity != false) {
                return false
            }
            lastPoint = clickPoints
            state = 2
            return true
        }
        return false
    }

    //关闭区间
    fun isClickClose(clickPoints: PointF): Boolean {
        // Always false, so no touch is treated as a close action.
        return false
    }

    private fun isInRegion(point: PointF, path: Path?): Boolean {
        if (path == null) return false
        val region = Region()
        val rectF = RectF()
        path.computeBounds(
            rectF,
            true
        ) // Compute the tight bounding box of the control points that the path affects
        // The region is clipped to the path's own bounds, so the fill area equals the path's
        // interior.
        region.setPath(
            path,
            Region(
                rectF.left.toInt(),
                rectF.top.toInt(),
                rectF.right.toInt(),
                rectF.bottom.toInt()
            )
        )
        // Coordinates are truncated to Int before the test.
        return region.contains(point.x.toInt(), point.y.toInt())
    }

    private fun isLengthInDistance(
        point1: PointF,
        point2: PointF,
        distance: Float = 28f
    ): Boolean {
        return sqrt((point2.x - point1.x).pow(2) + (point2.y - point1.y).pow(2)) < distance
    }

    override fun changeChooseState() {
        // Each call flips the flag, so two calls return it to its starting value.
        this.appIsChoose =!appIsChoose
    }

    override fun getState(): Boolean {
        return appIsChoose
    }


}
