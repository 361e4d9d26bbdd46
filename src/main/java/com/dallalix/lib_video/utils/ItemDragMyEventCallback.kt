package com.dallalix.lib_video.utils

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.dallalix.lib_video.adapter.ItemShopEventAdapter

/**
 * Long-press drag of "my events" (a vertical list): each step moves the row in the adapter's list;
 * when the row is dropped after a move, [onDragEnd] is called so the new order can be saved.
 */
class ItemDragMyEventCallback(
    private val adapter: ItemShopEventAdapter,
    private val onDragEnd: () -> Unit
) : ItemTouchHelper.Callback() {

    private var moved = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        adapter.itemMove(viewHolder.adapterPosition, target.adapterPosition)
        moved = true
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        if (moved) {
            moved = false
            onDragEnd()
        }
    }

    override fun isLongPressDragEnabled(): Boolean = true
}
