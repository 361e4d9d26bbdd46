/*
 * Stores a box's two corners as nullable doubles and exposes them as an Android RectF.
 */
package com.teldatro.model.robot

import android.graphics.RectF

data class ObjBox(
        var left_topX : Double? = 0.0,
        var left_topY : Double? = 0.0,
        var right_bottomX: Double? = 0.0,
        var right_bottomY: Double? = 0.0
) {

    /**
     * Builds a new RectF on every read and throws if any corner is null.
     */
    val rect : RectF get() = RectF((left_topX!!).toFloat(),
            (left_topY!!).toFloat(),
            (right_bottomX!!).toFloat(),
            (right_bottomY!!).toFloat())
}
