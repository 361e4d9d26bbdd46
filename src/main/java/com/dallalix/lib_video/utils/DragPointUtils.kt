package com.dallalix.lib_video.utils

import android.graphics.PointF
import com.dallalix.lib_video.widget.NewDragPointView
import com.teldatro.model.robot.MapPoint
import kotlin.math.atan2

/**
 * Helpers for a four-point drag polygon: vertex order, centre points and shape checks.
 */
object DragPointUtils {

    // Sort the polygon's points by their angle around the center of the points
    fun sortPoints(polygon: NewDragPointView.Polygon){
        // Calculate the centroid to find the center of the points
        val centroid = MapPoint(
            polygon.points.map { it.x }.average().toFloat(),
            polygon.points.map { it.y }.average().toFloat()
        )

        // Sort the points by their angle relative to the centroid
        if (polygon.points.size > 1){
            // Angles grow counter-clockwise in y-up coordinates, so points end up in a fixed
            // winding order around their mean.
            polygon.points.sortBy {
                atan2((it.y - (centroid.y ?: 0f)),(it.x - (centroid.x ?: 0f)))
            }
        }

    }
    
    

    // Calculate the centroid of a set of points
    fun calculateCentroid(points: Array<PointF>): PointF {
        // Shoelace centroid. area keeps the sign of the winding. The sign cancels in cx and cy, so
        // clockwise and counter-clockwise input give the same point.
        var area = 0f
        var cx = 0f
        var cy = 0f
        val n = points.size
        for (i in 0 until  n) {
            val x0 = points[i].x
            val y0 = points[i].y
            val x1 = points[(i + 1) % n].x
            val y1 = points[(i + 1) % n].y
            val temp = x0 * y1 - x1 * y0
            area += temp
            cx += (x0 + x1) * temp
            cy += (y0 + y1) * temp
        }

        // Example: the unit square (0,0),(1,0),(1,1),(0,1) has a temp sum of 2, so area is 1 and
        // the centroid is (0.5, 0.5).
        area *= 0.5f
        cx /= (6 * area)
        cy /= (6 * area)

        return PointF(cx, cy)
    }

    // Calculate the center of the top two points
    fun calculateTopTwoPointsCenter(points: Array<PointF>): PointF {
        // Needs at least two points, or the index on the next line throws. "Top" means the
        // smallest y.
        val topTwo = points.sortedBy { it.y }.take(2)
        val centerX = (topTwo[0].x + topTwo[1].x) / 2
        val centerY = (topTwo[0].y + topTwo[1].y) / 2
        return PointF(centerX, centerY)
    }

    // Calculate the center of the bottom two points
    fun calculateBottomTwoPointsCenter(points: Array<PointF>): PointF {
        // Same two-point precondition. "Bottom" means the largest y.
        val bottomTwo = points.sortedByDescending { it.y }.take(2)
        val centerX = (bottomTwo[0].x + bottomTwo[1].x) / 2
        val centerY = (bottomTwo[0].y + bottomTwo[1].y) / 2
        return PointF(centerX, centerY)
    }

    // Get the leftmost point of the top two points, or (0, 0) if there is none
    fun getLeftmostPointOfTopTwo(points: Array<PointF>): PointF {
        // The (0,0) fallback only appears for an empty array. One point gives that point back.
        val topTwo = points.sortedBy { it.y }.take(2)
        return topTwo.minByOrNull { it.x } ?: PointF(0f, 0f)
    }

    /**
     * Points are first re-ordered by angle around their mean, so the input order does not matter.
     * Only the shape is judged.
     */
    fun hasInteriorAngleGreaterThan180(points: Array<PointF>): Boolean {
        require(points.size == 4) { "The array must contain exactly 4 points." }

        // Helper function to calculate the cross product of vectors (B-A) and (C-B)
        fun crossProduct(a: PointF, b: PointF, c: PointF): Float {
            val ax = b.x - a.x
            val ay = b.y - a.y
            val bx = c.x - b.x
            val by = c.y - b.y
            return ax * by - ay * bx
        }

        // Sort the points by their angle around the average of the points
        val centroid = PointF(points.map { it.x }.average().toFloat(), points.map { it.y }.average().toFloat())
        // After this sort, a convex quad gives a positive cross product at every vertex. A reflex
        // vertex gives a negative one.
        val sortedPoints = points.sortedBy { Math.atan2((it.y - centroid.y).toDouble(), (it.x - centroid.x).toDouble()).toFloat() }.toTypedArray()

        // Calculate the cross product for each vertex
        for (i in sortedPoints.indices) {
            val a = sortedPoints[(i - 1 + sortedPoints.size) % sortedPoints.size]
            val b = sortedPoints[i]
            val c = sortedPoints[(i + 1) % sortedPoints.size]
            val cp = crossProduct(a, b, c)

            // Check if the cross product is not positive (indicating a concave or straight angle)
            if (cp <= 0) {
                return true
            }
        }

        return false
    }

    /**
     * Edges follow the given array order, so a self-crossing "bow tie" is found only in that
     * order.
     */
    fun hasLineIntersection(points: Array<PointF>): Boolean {
        require(points.size == 4) { "The array must contain exactly 4 points." }

        // Helper function to calculate the cross product of vectors (B-A) and (C-A)
        fun crossProduct(a: PointF, b: PointF, c: PointF): Float {
            return (b.x - a.x) * (c.y - a.y) - (b.y - a.y) * (c.x - a.x)
        }

        // Helper function to check if line segments AB and CD intersect
        fun isIntersect(ab: Pair<PointF, PointF>, cd: Pair<PointF, PointF>): Boolean {
            val a = ab.first
            val b = ab.second
            val c = cd.first
            val d = cd.second

            // Calculate the cross products
            val cp1 = crossProduct(a, b, c)
            val cp2 = crossProduct(a, b, d)
            val cp3 = crossProduct(c, d, a)
            val cp4 = crossProduct(c, d, b)

            // Check if the line segments intersect
            return cp1 * cp2 < 0 && cp3 * cp4 < 0
        }

        // The four edges of the quadrilateral
        val edges = arrayOf(
            Pair(points[0], points[1]),
            Pair(points[1], points[2]),
            Pair(points[2], points[3]),
            Pair(points[3], points[0])
        )

        // Check every pair of edges for intersection
        for (i in edges.indices) {
            // Adjacent edges share an endpoint, which makes one cross product zero, so they never
            // count. In effect only edges 0/2 and 1/3 are tested.
            for (j in i + 1 until edges.size) {
                if (isIntersect(edges[i], edges[j])) {
                    return true
                }
            }
        }

        return false
    }

}
