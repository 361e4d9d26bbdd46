/*
 * Builds a smooth Path through ordered key points and samples positions along such a path.
 * createCatmullRomPath joins each pair of neighbouring points with one cubic Bézier whose control
 * points come from calculateControlPoints. calculateDividedPointsDirectly measures a path with
 * PathMeasure and returns points at fixed distance steps from its start, with one index optionally
 * removed.
 */
package com.teldatro.train.ui.grade.utils

import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PointF
import kotlin.math.pow
import kotlin.math.sqrt

object MapPathUtils {

    /**
     * 生成Catmull-Rom样条曲线路径，控制点公式：
     *     C0 = (p2 - p0) / (sqt(p0-p1) + sqt(p2-p1)) * sqt(p2-p1) / 3 + p1
     *     C1 = (p3 - p1) / (sqt(p3-p2) + sqt(p2-p1)) * sqt(p2-p1) / 3 + p2
     *
     * [points] 关键点
     * [alpha] 画线紧凑度
     */
    fun createCatmullRomPath(points: List<PointF>, alpha: Float): Path{
        val path = Path()
        when{
            // With fewer than two points the returned Path is empty, without even a moveTo.
            points.size < 2 -> return path
        }
        path.moveTo(points[0].x, points[0].y)
        val end = points.size-1
        var i = 0
        while(i < end){
            // At the ends the missing neighbour is replaced by the end point itself, so n points
            // give n-1 cubic segments that pass through every point.
            val p0 = if(i==0) points[0] else points[i-1]
            val p1 = points[i]
            val p2 = points[i+1]
            val p3 = if(i+2<points.size) points[i+2] else points[i+1]
            val position = calculateControlPoints(p0, p1, p2, p3, alpha)
            path.cubicTo(position[0].x, position[0].y, position[1].x, position[1].y,//C点
                p2.x, p2.y)//终点
            i += 1
        }
        return path
    }

    /**
     * 获取两个c点，构成中间的连线
     */
    private fun calculateControlPoints(p0: PointF, p1: PointF, p2: PointF, p3: PointF, alpha: Float): Array<PointF>{
        val d01 = sqrt((p0.x-p1.x).toDouble().pow(2) + (p0.y-p1.y).toDouble().pow(2)).toFloat()
        val d12 = sqrt((p1.x-p2.x).toDouble().pow(2) + (p1.y-p2.y).toDouble().pow(2)).toFloat()
        val d23 = sqrt((p2.x-p3.x).toDouble().pow(2) + (p2.y-p3.y).toDouble().pow(2)).toFloat()
        // Chord lengths raised to alpha weight the tangents; with alpha 0 each power is 1, so c1
        // becomes p1 + (p2 - p0)/6 and c2 becomes p2 - (p3 - p1)/6.
        val pow01 = d01.toDouble().pow(alpha.toDouble()).toFloat()
        val pow12 = d12.toDouble().pow(alpha.toDouble()).toFloat()
        val pow23 = d23.toDouble().pow(alpha.toDouble()).toFloat()

        val s1 = (p2.x-p0.x)/(pow01+pow12)
        val c1x = p1.x + s1 * pow12/3

        val s2 = (p2.y - p0.y) / (pow01 + pow12)
        val c1y = p1.y + s2 * pow12/3

        val c1 = PointF(c1x, c1y)

        val s3 = (p3.x-p1.x) / (pow23+pow12)
        val c2x = p2.x - s3 * pow12/3

        val s4 = (p3.y - p1.y)/(pow23 + pow12)
        val c2y = p2.y - s4 * pow12/3

        val c2 = PointF(c2x, c2y)

        return arrayOf(c1, c2)
    }

    /**
     * 直接计算轨迹曲线的分割点，保证整体轨迹在屏幕等比缩放
     */
    fun calculateDividedPointsDirectly(path: Path, segments: Int, selected: Int): List<PointF> {
        if (segments <= 0) {
            return emptyList()
        }

        val measure = PathMeasure(path, false)
        val fullLength = measure.length
        // A zero segment count or a path of zero length yields no points at all.
        if (fullLength == 0f) {
            return emptyList()
        }

        val points = mutableListOf<PointF>()
        val currentPos = FloatArray(2)

        // 起点位置
        measure.getPosTan(0f, currentPos, null)
        points.add(PointF(currentPos[0], currentPos[1]))

        // 仅有一个点
        if (segments == 1) {
            return points
        }

        // 等分点计算
        val segmentLength = fullLength / 14

        for (i in 1..segments) {
            // Targets beyond the path length and failed lookups are skipped, so the list can hold
            // fewer than segments + 1 points; with segmentLength 100 and segments 3 the targets
            // are 100, 200 and 300.
            val targetDistance = i * segmentLength
            if (targetDistance <= fullLength) {
                val success = measure.getPosTan(targetDistance, currentPos, null)
                if (success) {
                    points.add(PointF(currentPos[0], currentPos[1]))
                }
            }
        }

        // The index counts the start point as 0; an out-of-range selected leaves the list
        // unchanged.
        if (selected >= 0 && selected < points.size) {
            points.removeAt(selected)
        }
        return points
    }

}
