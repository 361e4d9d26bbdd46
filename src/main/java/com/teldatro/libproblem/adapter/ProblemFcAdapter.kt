/*
 * Lists ProblemFilterResult rows that can be taken out or added through the left icon and
 * reordered by dragging. A tap on the left icon passes the item to ProblemFCCallback, then drops
 * it from mList and redraws. Drags start through the supplied ItemTouchHelper, either on long
 * press or when a move comes more than SPACE_TIME ms after touch down, and onItemMove swaps
 * entries and forwards the move. Each item's viewType picks the icons: TYPE_MY gets a red remove
 * icon and a visible right icon, any other type a green add icon.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.libproblem.R
import com.teldatro.listener.OnItemMoveListener
import com.teldatro.model.problem.ProblemFilterResult
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.socks.library.KLog

import java.util.Collections

class ProblemFcAdapter : BaseRecyclerViewAdapter<ProblemFilterResult>,OnItemMoveListener {
    

    companion object {
        const val TAG = "ProblemFcAdapter"
        /**
         * Drag delay in ms: with touch down at t=0, a move at t=80 does nothing, while a move at
         * t=150 starts a drag.
         */
        const val SPACE_TIME = 100L
        val TYPE_MY = 1
        val TYPE_MORE = 2
    }

    private var callback: ProblemFCCallback? = null
    private var mItemTouchHelper: ItemTouchHelper? = null

    /**
     * Shared by the touch listeners of every row; set on down and reset to 0 on up or cancel.
     */
    private var startTime = 0L
    constructor(activity: Activity?) : super(activity) {

    }

    /**
     * Copies the given items into mList, so later changes to allList do not reach the adapter.
     */
    constructor(activity: Activity?,allList:List<ProblemFilterResult?>,itemTouchHelper: ItemTouchHelper?,callback: ProblemFCCallback?):this(activity){
        mItemTouchHelper = itemTouchHelper
        this.mList.addAll(allList.toList())
        this.callback = callback
    }

    fun setCallback(callback: ProblemFCCallback?) {
        this.callback = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(mActivity).inflate(
                R.layout.item_problem_fc,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        val result = list[position]
        holder.tvName?.text = result.desc
        // Rows of type 1 or 5, or with id 13, get no usable left icon; INVISIBLE keeps its space
        // so the titles stay aligned.
        if (result.type != 1 && result.type != 5 && result.id != 13) {
            holder.leftIv?.visibility = View.VISIBLE
        } else {
            holder.leftIv?.visibility = View.INVISIBLE
        }
        // The callback gets the item before it leaves the list. The position is read at tap time,
        // so it stays current after rows are moved.
        holder.leftIv?.setOnClickListener {
            val pos = holder.adapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            val item = mList[pos]
            callback?.onItemRemoved(pos,item)
            mList.removeAt(pos)
            // Redraws every row, so each one rebinds with its new position and icons.
            notifyDataSetChanged()
        }

        // Returning true consumes the long press once the drag has started.
        holder.rootLayout?.setOnLongClickListener  {
            mItemTouchHelper?.startDrag(holder)
            return@setOnLongClickListener true
        }
        // Every path returns false, so the touch still reaches the click and long-click listeners.
        holder.rootLayout?.setOnTouchListener { _, motionEvent ->
            when (motionEvent.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    startTime = System.currentTimeMillis()
                }
                MotionEvent.ACTION_MOVE -> {
                    val time = System.currentTimeMillis()
                    // Each move event past the delay calls startDrag again while the finger stays
                    // down.
                    if (time - startTime > SPACE_TIME){
                        mItemTouchHelper?.startDrag(holder)
                    }else{
                        return@setOnTouchListener false
                    }
                }
                MotionEvent.ACTION_CANCEL,MotionEvent.ACTION_UP -> {
                    startTime = 0L
                }
            }
            return@setOnTouchListener false
        }
        if (getItemViewType(position) == TYPE_MY) {

            holder.leftIv?.setImageResource(R.drawable.ico_remove_red)
            holder.rightIv?.visibility = View.VISIBLE
        } else {
            holder.leftIv?.setImageResource(R.drawable.ico_add_green)
            holder.rightIv?.visibility = View.INVISIBLE
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A null item or a null viewType counts as TYPE_MY.
        return mList[position]?.viewType ?: TYPE_MY
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var rootLayout: LinearLayout? = null
        var tvName: TextView? = null
        var leftIv: ImageView? = null
        var rightIv: ImageView? = null

        init {
            KLog.i(TAG, "itemview :" + itemView)
            rootLayout = itemView.findViewById(R.id.root_lin)
            tvName = itemView.findViewById(R.id.title_tv)
            leftIv = itemView.findViewById(R.id.left_iv)
            rightIv = itemView.findViewById(R.id.right_iv)
        }
    }

    /**
     * Collections.swap exchanges just two entries, so moves are expected one step at a time; a
     * jump from 0 to 3 would swap only those two and leave rows 1 and 2 in place.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        Collections.swap(mList, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        callback?.onItemMoved(fromPosition,toPosition)
    }
}
