package com.teldatro.reception.list.callback

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Long-press drag of the subscribed member modules (a vertical list): each step reports the
 * dragged row's position and the row it moved onto to the MemberMoveListener. No swipe.
 */
class MemberMoveCallBack : ItemTouchHelper.Callback() {

    private var mListener: MemberMoveListener? = null

    fun setListener(listener: MemberMoveListener?) {
        mListener = listener
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        mListener?.move(viewHolder.adapterPosition, target.adapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun isLongPressDragEnabled(): Boolean = true
}
