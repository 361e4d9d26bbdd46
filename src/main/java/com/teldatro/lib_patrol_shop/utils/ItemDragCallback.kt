package com.teldatro.lib_patrol_shop.utils

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import java.util.Collections

/**
 * Drag-to-reorder for the patrol picture grids: a long press picks a picture up, and dropping it
 * on another position moves it there in the adapter's list (the order the pictures are sent in).
 * Grids drag in all four directions, lists up and down; nothing is swiped away.
 */
open class ItemDragCallback(private val adapter: BaseRecyclerViewAdapter<*>) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val dragFlags = if (recyclerView.layoutManager is GridLayoutManager) {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        } else {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN
        }
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        val list = adapter.mList
        if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION
            || from >= list.size || to >= list.size
        ) {
            return false
        }
        if (from < to) {
            for (i in from until to) Collections.swap(list, i, i + 1)
        } else {
            for (i in from downTo to + 1) Collections.swap(list, i, i - 1)
        }
        adapter.notifyItemMoved(from, to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun isLongPressDragEnabled(): Boolean = true

    override fun isItemViewSwipeEnabled(): Boolean = false
}
