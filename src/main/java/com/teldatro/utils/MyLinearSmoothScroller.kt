/*
 * A RecyclerView smooth scroller that ends with the target view centered in the list rather than
 * at an edge. onTargetFound measures the offset between the target's center and the container's
 * center along the scroll axis. It then turns that offset into one decelerating scroll step.
 */
package com.teldatro.utils

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

class MyLinearSmoothScroller constructor(context: Context) : LinearSmoothScroller(context) {
    /**
     * 滚动到目标视图，使其位于列表中间
     */
    override fun onTargetFound(targetView: View, state: RecyclerView.State, action: RecyclerView.SmoothScroller.Action) {
        // The offset is positive when the target's center lies past the container's center. For
        // example, a child starting at 900 with height 200 in a container spanning 0 to 1600 gives
        // 1000 - 800 = 200.
        val dx = distanceToCenter(this.layoutManager!!, targetView, getOrientationHelper(this.layoutManager!!)!!)
        val dy = dx
        val time = calculateTimeForDeceleration(dx)
        // A zero distance gives zero time, so no update is issued.
        if (time > 0) {
            // dx was measured on the same axis the helper was built for, which is the axis this
            // branch checks, so it serves as dy when scrolling is vertical.
            if (this.layoutManager!!.canScrollVertically()) {
                action.update(0, dy, time, mDecelerateInterpolator)
            } else {
                action.update(dx, 0, time, mDecelerateInterpolator)
            }
        }
    }

    private fun distanceToCenter(layoutManager: RecyclerView.LayoutManager, targetView: View, helper: OrientationHelper): Int {
        val childCenter = helper.getDecoratedStart(targetView) + helper.getDecoratedMeasurement(targetView) / 2
        val containerCenter: Int
        // With clipToPadding set, the center is taken inside the padding; otherwise it is half of
        // the helper's end.
        if (layoutManager.clipToPadding) {
            containerCenter = helper.startAfterPadding + helper.totalSpace / 2
        } else {
            containerCenter = helper.end / 2
        }
        return childCenter - containerCenter
    }

    /**
     * Vertical is checked first, so it wins when both axes can scroll. The method returns null
     * only when neither axis scrolls.
     */
    private fun getOrientationHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper? {
        if (layoutManager.canScrollVertically()) {
            return OrientationHelper.createVerticalHelper(layoutManager)
        }
        if (layoutManager.canScrollHorizontally()) {
            return OrientationHelper.createHorizontalHelper(layoutManager)
        }
        //manager error...
        return null
    }
}
