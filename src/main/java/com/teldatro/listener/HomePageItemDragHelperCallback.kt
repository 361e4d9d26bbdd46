/*
 * ItemTouchHelper callback that lets items be dragged but never swiped, and reports moves to an
 * adapter that implements OnHomePageItemMoveListener. A drag between TYPE_SELECTED items is passed
 * to the adapter at every step with isUp true. A TYPE_OTHER item dragged over a TYPE_SELECTED one
 * only records its positions, and clearView reports that move once, with isUp false, when the drag
 * ends. isUpMove, startPosition and endPosition carry that state from onMove to clearView.
 * Long-press dragging is off, so a drag must be started through ItemTouchHelper.startDrag.
 */
package com.teldatro.listener

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class HomePageItemDragHelperCallback : ItemTouchHelper.Callback() {
    /**
     * -1 means nothing pending, 0 a move already reported, 1 a move from TYPE_OTHER into
     * TYPE_SELECTED waiting for clearView.
     */
    private var isUpMove = -1
    private var startPosition = 0
    private var endPosition = 0


    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        val layoutManager = recyclerView.layoutManager
        // Grids drag in all four directions, lists only vertically; swipe flags are always 0.
        val dragFlags: Int =
            if (layoutManager is GridLayoutManager || layoutManager is StaggeredGridLayoutManager) {
                (ItemTouchHelper.LEFT
                        or ItemTouchHelper.UP
                        or ItemTouchHelper.DOWN
                        or ItemTouchHelper.RIGHT)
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
        // If the adapter is not an OnHomePageItemMoveListener, every move is refused.
        if (recyclerView.adapter is OnHomePageItemMoveListener) {
            val homePageItemMoveListener = recyclerView.adapter as OnHomePageItemMoveListener?
            if (viewHolder.itemViewType == TYPE_SELECTED && target.itemViewType == TYPE_SELECTED) {
                startPosition = viewHolder.adapterPosition
                endPosition = target.adapterPosition
                isUpMove = 0
                // The adapter moves the item now, and returning true lets the drag go on from the
                // new position.
                homePageItemMoveListener!!.onItemMove(
                    viewHolder.adapterPosition,
                    target.adapterPosition,
                    true
                )
                return true
            } else if (viewHolder.itemViewType == TYPE_OTHER && target.itemViewType == TYPE_SELECTED) {
                // The adapter is not told here, so the dragged holder keeps its position: dragging
                // item 7 over 3 and then over 2 leaves 7 and 2 for clearView.
                startPosition = viewHolder.adapterPosition
                endPosition = target.adapterPosition
                isUpMove = 1
                return true
            } else {
                // Any other type pair, such as a TYPE_OTHER_HEADER target, drops a pending move so
                // clearView reports nothing.
                isUpMove = -1
            }
        }
        return false
    }

    /**
     * The idle state is skipped because the holder passed with it is null.
     */
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        //当Item被拖动时，通知ViewHolder
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder is OnDragVHListener) {
                val itemViewHolder = viewHolder
                itemViewHolder.onItemSelected()
            }
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    /**
     * Runs once the drag ends; the deferred move is reported only when the holder implements
     * OnDragVHListener.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is OnDragVHListener) {
            val itemViewHolder = viewHolder
            itemViewHolder.onItemFinish()
            if (isUpMove == 1) {
                val homePageItemMoveListener =
                    recyclerView.adapter as OnHomePageItemMoveListener?
                homePageItemMoveListener!!.onItemMove(
                    startPosition,
                    endPosition,
                    false
                )
            }
        }
        // Cleared so the next drag starts with nothing pending.
        isUpMove = -1
        super.clearView(recyclerView, viewHolder)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    //不支持长按拖拽
    override fun isLongPressDragEnabled(): Boolean {
        return false
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return false
    }

    interface OnHomePageItemMoveListener {
        fun onItemMove(fromPosition: Int, toPosition: Int, isUp: Boolean)
    }

    companion object {
        /**
         * View types the adapter must return so that onMove can tell selected items from others.
         */
        const val TYPE_SELECTED = 1
        const val TYPE_OTHER_HEADER = 2
        const val TYPE_OTHER = 3
    }
}
