/*
 * An event that pairs a position with a list of points; both fields are mutable.
 */
package com.teldatro.lib_display_than.event

import android.graphics.PointF

data class MarkSuccessEvent(var position: Int, var list: List<PointF>)
