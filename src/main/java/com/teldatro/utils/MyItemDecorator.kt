/*
 * Puts a left gap of leftMargin dp before each grid item, except items whose adapter position is
 * divisible by spanCount.
 */
package com.teldatro.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MyItemDecorator(
        var spanCount: Int,
        var leftMargin: Int
) : RecyclerView.ItemDecoration() {

    private fun dp2px(view: View, dp: Int): Int {
        val scale = view.resources.displayMetrics.density
        // The added 0.5 rounds to the nearest pixel instead of truncating, so 3 dp at density 1.5
        // gives 4.5 + 0.5 = 5.0, which becomes 5.
        return (dp * scale + 0.5f).toInt()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)

        outRect.left = dp2px(view, leftMargin)
        if (position % spanCount == 0) {
            outRect.left = 0
        }
    }
}
