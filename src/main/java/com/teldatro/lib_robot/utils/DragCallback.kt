package com.teldatro.lib_robot.utils

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import java.util.Collections

/**
 * Long-press drag that reorders the rows of a BaseQuickAdapter: the adapter's own list is
 * reordered as the row moves, and onDragFinish runs once the row is dropped.
 */
class DragCallback(
    private val adapter: BaseQuickAdapter<*, *>,
    private val onDragFinish: () -> Unit = {}
) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val dataPosition = viewHolder.bindingAdapterPosition - adapter.headerLayoutCount
        // Header and empty-view rows are not part of the list and cannot be dragged.
        if (dataPosition < 0 || dataPosition >= adapter.data.size) {
            return makeMovementFlags(0, 0)
        }
        return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val from = viewHolder.bindingAdapterPosition - adapter.headerLayoutCount
        val to = target.bindingAdapterPosition - adapter.headerLayoutCount
        val data = adapter.data
        if (from < 0 || to < 0 || from >= data.size || to >= data.size) {
            return false
        }
        if (from < to) {
            for (i in from until to) Collections.swap(data, i, i + 1)
        } else {
            for (i in from downTo to + 1) Collections.swap(data, i, i - 1)
        }
        adapter.notifyItemMoved(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        onDragFinish()
    }
}
