/*
 * Orders map points by their atan2 angle around a fixed center, ascending from -π to π, and treats
 * any null coordinate as 0.
 */
package com.teldatro.lib_robot.wiget.quadrilateralContent

import com.teldatro.model.robot.MapPoint
import kotlin.comparisons.compareValues
import kotlin.math.atan2

internal class DrawMapUtilsSortPointsComparator(private val center: MapPoint) :
    Comparator<MapPoint> {
    override fun compare(a: MapPoint, b: MapPoint): Int {
        // For a center of (0,0), the point (1,1) gets π/4 and (-1,0) gets π, so (1,1) sorts first.
        val angleA = atan2((a.y ?: 0.0f) - (center.y ?: 0.0f), (a.x ?: 0.0f) - (center.x ?: 0.0f))
        val angleB = atan2((b.y ?: 0.0f) - (center.y ?: 0.0f), (b.x ?: 0.0f) - (center.x ?: 0.0f))
        return compareValues(angleA, angleB)
    }
}
