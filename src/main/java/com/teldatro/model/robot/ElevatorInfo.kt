/*
 * Keeps an elevator's four corners in two coordinate spaces: map coordinates in points and screen
 * coordinates in appUsePoints. Editing works in two steps. First a hit test (isClickRatePoint,
 * isClickPoint or isPreMove) records lastPoint or currentDownClickPoint and sets state. Then
 * rotate, transform or stretch is called for each later touch point. Each of these converts screen
 * positions back to map positions with (screen - padding/2) / mPointScale + the map's minWidth or
 * minHeight. rotate and transform move appUsePoints themselves, but stretch writes only to points.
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
 * Corner order matters: indexes 0 and 2 are treated as one diagonal and 1 and 3 as the other. The
 * gesture methods assume exactly four corners. state is also set to 4 by isClickRatePoint.
 */
data class ElevatorInfo(
    /***初次生成的从api得到的path路径**/
    var originalPath: Path? = null,
    /**用户显示的4个点位，包含镜像、缩放后的点位**/
    var appUsePoints: MutableList<PointF>? = mutableListOf(),
    /**入口的放大、平移、缩放后的点位**/
    var appUseeEntrancePoints: MutableList<PointF>? = mutableListOf(),
    /**是否在编辑状态**/
    var appIsShowEdit: Boolean? = false,
    var elevatorId: Int? = null,
    var robotMapId: Int? = null,
    var floor: Int? = null,
    var points: MutableList<MapPoint>? = mutableListOf(),
    /**地图上面的4个点**/
    var entrancePoints: MutableList<MapPoint>? = mutableListOf(),
    var middlePoint: MapPoint? = null,
    /**点击外部的扩散的那个点**/
    var entranceOuterPoint: MapPoint? = null,
    /** 当前点击的点**/
    var currentDownClickPoint:PointF?=null,
    /**
     * 当前模式
     * 1 = 拉伸，2 = 平移
     * */
    var state: Int? = 0,
    /**上一次的点**/
    var lastPoint:PointF?=null
) {

    private fun rotatePoints(angle: Float) {
        val matrix = Matrix()

        // The centre is the midpoint of the 0–2 diagonal, which is the centre of a rectangle or
        // parallelogram.
        val center = PointF((PointF(appUsePoints!![0].x, appUsePoints!![0].y).x + PointF(
            appUsePoints!![2].x,
            appUsePoints!![2].y
        ).x) / 2f, (PointF(appUsePoints!![0].x, appUsePoints!![0].y).y + PointF(
            appUsePoints!![2].x,
            appUsePoints!![2].y
        ).y) / 2f)

        // The angle arrives in radians from calculateRotation, while Matrix.setRotate takes
        // degrees.
        matrix.setRotate(Math.toDegrees(angle.toDouble()).toFloat(), center.x, center.y)


        // The array has room for eight floats, so a list with more than four corners would throw
        // here.
        val floats = FloatArray(8)
        appUsePoints?.forEachIndexed { index, pointF ->
            floats[index * 2] = pointF.x
            floats[index * 2 + 1] = pointF.y
        }
        matrix.mapPoints(floats)
        appUsePoints?.forEachIndexed { index, pointF ->
            pointF.set(floats[index * 2], floats[index * 2 + 1])
        }
    }



    private fun calculateRotation(lastPoint: PointF, currentPoint: PointF): Float {
        val center = PointF((PointF(appUsePoints!![0].x, appUsePoints!![0].y).x + PointF(
            appUsePoints!![2].x,
            appUsePoints!![2].y
        ).x) / 2f, (PointF(appUsePoints!![0].x, appUsePoints!![0].y).y + PointF(
            appUsePoints!![2].x,
            appUsePoints!![2].y
        ).y) / 2f)
        val v1 = PointF(lastPoint.x - center.x, lastPoint.y - center.y)
        val v2 = PointF(currentPoint.x - center.x, currentPoint.y - center.y)

        // For centre (0,0), last point (10,0) and current point (0,10), the angles are 0 and π/2,
        // so the result is a quarter turn. A jump across the ±π boundary gives a value near ±2π,
        // which is the same rotation.
        val angle1 = atan2(v1.y, v1.x)
        val angle2 = atan2(v2.y, v2.x)

        return angle2 - angle1
    }



    fun rotate(point: PointF, padding: Int, mPointScale: Float, primaryMapInfo: MapDataInfoV2){

        // Because isClickRatePoint already sets lastPoint, the first rotate after that hit test
        // rotates straight away.
        if(lastPoint == null){
            lastPoint = point
            return
        }
        val angle = calculateRotation(lastPoint!!, point)
        rotatePoints(angle)
        // For screen x 110, padding 20, mPointScale 2 and minWidth -5: (110 - 10) / 2 - 5 = 45.
        points?.forEachIndexed { index, elevatorMapPoint ->
            elevatorMapPoint.x = ((appUsePoints?.get(index)?.x ?: 0f) - padding/2f)/mPointScale + (primaryMapInfo.minWidth ?: 0f)
            elevatorMapPoint.y = ((appUsePoints?.get(index)?.y ?:0f) - padding/2f)/mPointScale + (primaryMapInfo.minHeight ?: 0f)
        }
        lastPoint = point
    }

    fun transform(point: PointF, padding: Int, mPointScale: Float,primaryMapInfo: MapDataInfoV2){
        KLog.e("abccc","进入平移1");
        if(lastPoint == null){
            lastPoint = point
            return
        }
        // The movement is measured since the previous call; for example, (100,100) to (105,98)
        // shifts every corner by (5,-2).
        val dx = point.x - lastPoint!!.x
        val dy = point.y - lastPoint!!.y
        KLog.e("abccc","进入平移2");

        val transformedPoints = mutableListOf<PointF>()
        appUsePoints?.forEach {
            transformedPoints.add(PointF(it.x + dx, it.y + dy))
        }

        appUsePoints?.forEach {
            it.x += dx
            it.y += dy
        }
        KLog.e("abccc","进入平移3" + dx + "__" +  dy);


        points?.forEachIndexed { index, elevatorMapPoint ->
            elevatorMapPoint.x = ((appUsePoints?.get(index)?.x ?: 0f) - padding/2f)/mPointScale + (primaryMapInfo?.minWidth ?: 0f)
            elevatorMapPoint.y = ((appUsePoints?.get(index)?.y ?:0f) - padding/2f)/mPointScale + (primaryMapInfo?.minHeight ?: 0f)
        }

        // Storing the point makes each call apply only the movement since the last event, not
        // since the drag began.
        lastPoint = point
    }

    /**
     * 拉伸：把 currentDownClickPoint 拖到新的点
     * 任一边长不大于 10 * mPointScale 时调用 toastContent
     * **/
    fun stretch(point: PointF, padding: Int, mPointScale: Float,primaryMapInfo: MapDataInfoV2,toastContent:()->Unit) {
        KLog.e("abccc","进入拉伸 2");
        val newPoints = arrayOf(PointF(), PointF(), PointF(), PointF())
        appUsePoints?.forEachIndexed { index,it ->
            if (currentDownClickPoint ==  it) {
                newPoints[index].set(point.x, point.y)
                // The corner opposite the dragged one stays fixed, and the new diagonal runs
                // between the two.
                newPoints[(index + 2) % 4].set(appUsePoints!![(index + 2) % 4].x, appUsePoints!![(index + 2) % 4].y)
                    // 计算两个点的中点确定平行线
                val midPoint = PointF(
                    (newPoints[index].x + newPoints[(index + 2) % 4].x) / 2f,
                    (newPoints[index].y + newPoints[(index + 2) % 4].y) / 2f
                )

                // 找到与当前点相邻的点，进行镜像处理
                val adjacentIndex = (index + 1) % 4
                // The two other corners are found by reflecting the dragged and fixed corners
                // across a line through the diagonal's midpoint. That line is parallel to the side
                // from the adjacent corner to the fixed one. Example: for square
                // (0,0),(10,0),(10,10),(0,10) with corner 1 dragged to (12,0), the result is
                // (0,0),(12,0),(12,10),(0,10).
                val mirroredPoints = mirrorPointsOverParallelLine(
                    newPoints[index],
                    newPoints[(index + 2) % 4],
                    appUsePoints!![adjacentIndex],
                    appUsePoints!![(index + 2) % 4],
                    midPoint
                )

                // 将镜像后的点赋值
                newPoints[adjacentIndex] = mirroredPoints.first
                newPoints[(adjacentIndex + 2) % 4] = mirroredPoints.second
            }
        }
        // Only sides 0–1 and 1–2 are checked, in screen units. If no corner matched, all new
        // points stay at (0,0), so this check rejects the move as well.
        if (length(newPoints[0], newPoints[1]) <= (10*mPointScale) || length(newPoints[1], newPoints[2]) <= (10*mPointScale)) {
            toastContent()
            return
        }

        // appUsePoints is left unchanged, so the screen corners must be rebuilt from points before
        // the next stretch.
        points?.forEachIndexed { index, elevatorMapPoint ->
            elevatorMapPoint.x = (newPoints[index].x - padding/2f)/mPointScale + (primaryMapInfo?.minWidth ?: 0f)
            elevatorMapPoint.y = (newPoints[index].y - padding/2f)/mPointScale + (primaryMapInfo?.minHeight ?: 0f)
        }
    }

    // 镜像两个点的辅助函数
    private fun mirrorPointsOverParallelLine(
        point1: PointF,
        point2: PointF,
        linePoint1: PointF,
        linePoint2: PointF,
        midPoint: PointF
    ): Pair<PointF, PointF> {
        val lineDx = linePoint2.x - linePoint1.x
        val lineDy = linePoint2.y - linePoint1.y

        // If the side has zero length, no normal exists, so the points are returned unchanged.
        if (lineDx == 0f && lineDy == 0f) return Pair(point1, point2) // 避免除零

        // 直线的单位法向量
        val normalX = -lineDy
        // (-lineDy, lineDx) is the side's direction turned a quarter turn, then scaled to unit
        // length.
        val normalLength = sqrt(normalX * normalX + lineDx * lineDx)
        val dirX = normalX / normalLength
        val dirY = lineDx / normalLength

        fun distanceToLine(lineA: PointF, nx: Float, ny: Float, point: PointF): Float {
            // This gives a signed distance along the unit normal, with its sign depending on which
            // side of the line the point lies.
            return (point.x - lineA.x) * nx + (point.y - lineA.y) * ny
        }

        fun mirrorPoint(midDistance: Float, nx: Float, ny: Float, lineA: PointF, point: PointF): PointF {
            // Moving a point by twice the gap between its distance and the midpoint's distance
            // reflects it across the parallel line through the midpoint.
            val offset = 2 * (midDistance - distanceToLine(lineA, nx, ny, point))
            return PointF(point.x + nx * offset, point.y + offset * ny)
        }

        val midDistance = distanceToLine(linePoint1, dirX, dirY, midPoint)

        return Pair(
            mirrorPoint(midDistance, dirX, dirY, linePoint1, point1),
            mirrorPoint(midDistance, dirX, dirY, linePoint1, point2)
        )
    }



    private fun length(point1: PointF, point2: PointF): Float {
       return sqrt((point2.x - point1.x).pow(2) + (point2.y - point1.y).pow(2))
    }

    /**点击第一个点**/
    fun isClickRatePoint( clickPoints: PointF): Boolean {
        // Only an explicit false blocks the hit test, so a null appIsShowEdit still allows it.
        // isPreMove, by contrast, requires true.
        if (appIsShowEdit == false) {
            return false
        }

        // Only corner 0 acts as the rotation handle. The click becomes the starting lastPoint.
        appUsePoints!![0].also { point ->
            if (isLengthInDistance(clickPoints, point)) {
                lastPoint = clickPoints
                state = 4
                return true
            }
        }

        return false
    }

    /*** 点击端点（第一个点除外）**/
    fun isClickPoint( clickPoints: PointF): Boolean {
        if (appIsShowEdit == false) {
            return false
        }
        appUsePoints!!.forEach { point ->
            if (point == appUsePoints!![0]) {
                return@forEach
            }

            if (isLengthInDistance(clickPoints, point)) {
                // This stores the list's own PointF object, which stretch later matches by value.
                currentDownClickPoint = point
                state = 1
                return true
            }
        }
        return false
    }

    /**平移电梯**/
    fun isPreMove( clickPoints: PointF): Boolean {
        if(isInRegion(clickPoints,originalPath)
            && appIsShowEdit == true){
            lastPoint = clickPoints
            state = 2
            return true
        }
        return  false
    }

    private fun isInRegion( point: PointF,path:Path?): Boolean {
        if(path == null){
            return false
        }
        val region = Region()
        val bounds = RectF()

        path.computeBounds(bounds, true)
        // The clip region is the path's bounds truncated to whole pixels.
        region.setPath(path, Region(bounds.left.toInt(), bounds.top.toInt(), bounds.right.toInt(), bounds.bottom.toInt()))

        // The touch coordinates are truncated to integers before testing.
        return region.contains(point.x.toInt(), point.y.toInt())
    }

    private fun isLengthInDistance(point1: PointF, point2: PointF, distance: Float = 28f): Boolean {
        val dx = point2.x - point1.x
        val dy = point2.y - point1.y
        // The comparison is strict, so a touch exactly 28 units from a corner does not count.
        return sqrt(dx.pow(2) + dy.pow(2)) < distance
    }

    /**点击关闭图标**/
    fun isClickClose( clickPoints: PointF): Boolean {
        // Returns false for every input, so the close icon is never reported as hit.
        return false
    }
}
