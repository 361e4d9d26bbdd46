/*
 * Lists reminder times in rows that can be swiped to reveal a delete action when needSwipe is set.
 * Tapping a row flips the item's select flag in place and redraws every row. The delete action
 * removes the row from the backing list, and addData appends a time at the end. The list and
 * getItem come from BaseRecyclerViewHolderAdapter.
 */
package com.teldatro.libtask.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.libtask.R
import com.teldatro.model.calendar.TaskRemindTime
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.teldatro.widget.SwipeItemLayout

class TaskRemindTimeAdapter(activity: Activity?, private val needSwipe: Boolean) :
    BaseRecyclerViewHolderAdapter<TaskRemindTime, TaskRemindTimeAdapter.TimeViewHolder>(activity) {



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_task_remind_time, parent, false)
        return TimeViewHolder(view)
    }

    override fun onBindViewHolder(holder: TimeViewHolder,
                                  position: Int) {
        val item = getItem(position)
        holder.swipeItemLayout.setSwipeAble(needSwipe)
        // A recycled row may still be swiped open from its previous item, so it is closed before
        // reuse.
        if (needSwipe && holder.swipeItemLayout.isOpened) {
            holder.swipeItemLayout.close()
        }

        // For type 5 only the characters at indices 12 to 16 are shown, which needs time to be at
        // least 17 characters long.
        if (item!!.type == 5){
            holder.tvTime.text = item.time.substring(12,17)
        }else{
            holder.tvTime.text = item.time
        }


        holder.layoutTime.setOnClickListener {
            item.apply {
                select = !select
            }
            notifyDataSetChanged()
        }

        if (item.select){
            holder.imgSelect.setImageResource(R.drawable.checkbox_selected)
        }else{
            holder.imgSelect.setImageResource(R.drawable.checkbox)
        }

        holder.tvDelete.setOnClickListener {
            mList.removeAt(position)
            notifyItemRemoved(position)
            // Rows after the removed one are rebound so their delete listeners pick up their new
            // positions.
            notifyItemRangeChanged(position, mList.size - position)
        }

    }

    fun addData(time: TaskRemindTime?) {
        this.mList.add(time)
        // The new item is last, so its index is the new size minus one.
        notifyItemInserted(mList.size - 1)
    }

    inner class TimeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var swipeItemLayout: SwipeItemLayout
        var tvDelete: TextView
        var tvTime: TextView
        var imgSelect: ImageView
        var layoutTime: LinearLayout

        init {
            swipeItemLayout = itemView.findViewById(R.id.item_contact_swipe_layout)
            tvDelete = itemView.findViewById(R.id.item_time_delete)
            tvTime = itemView.findViewById(R.id.item_time_text)
            imgSelect = itemView.findViewById(R.id.item_time_select_img)
            layoutTime = itemView.findViewById(R.id.item_time_layout)
        }
    }
}
