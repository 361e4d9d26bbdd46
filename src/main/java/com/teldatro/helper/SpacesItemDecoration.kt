package com.teldatro.helper

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves [space] pixels between the items of a list: beside each item but the last in a horizontal
 * list (orientation 0), below each item but the last in a vertical one (1), and both right and
 * below in a grid (any other value, or none).
 */
class SpacesItemDecoration(private val space: Int, private val orientation: Int? = null) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        when (orientation) {
            RecyclerView.HORIZONTAL -> outRect.set(0, 0, if (position < last) space else 0, 0)
            RecyclerView.VERTICAL -> outRect.set(0, 0, 0, if (position < last) space else 0)
            else -> outRect.set(0, 0, space, space)
        }
    }
}
