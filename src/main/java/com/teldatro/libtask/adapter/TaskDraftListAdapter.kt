/*
 * Shows draft tasks with their name and creation time in swipeable rows, diffed by ListAdapter
 * through DiffCallbackTaskDraftList. Open swipe layouts are tracked in itemList so that opening
 * one row closes the others, and content taps are ignored while any row is open. Content and
 * delete taps hand the row's ContentModel to the two constructor callbacks, which default to doing
 * nothing.
 */
package com.teldatro.libtask.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.libtask.databinding.ItemTaskDraftListBinding
import com.teldatro.model.calendar.ContentModel
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.widget.SwipeItemLayout

class TaskDraftListAdapter(val editClickCallback: (data: ContentModel) -> Unit = {},
                           val deleteClickCallback: (data: ContentModel) -> Unit = {}):
    ListAdapter<ContentModel,TaskDraftListAdapter.TaskDraftViewHolder>(DiffCallbackTaskDraftList) {
    // Swipe layouts currently open; filled and emptied by the delegate callbacks set in
    // onBindViewHolder.
    private val itemList: MutableList<SwipeItemLayout> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskDraftViewHolder {
        return TaskDraftViewHolder(ItemTaskDraftListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: TaskDraftViewHolder, position: Int) {
        holder.viewBinding.tvTitle.text = getItem(position).taskName
        holder.viewBinding.tvTime.text = TimeUtil.stampToDate("yyyy-MM-dd HH:mm:ss", getItem(position).createTime)
        holder.viewBinding.itemSwipeLayout.setDelegate(object : SwipeItemLayout.SwipeItemLayoutDelegate {
            override fun onSwipeItemLayoutOpened(swipeItemLayout: SwipeItemLayout) {
                // Closing and clearing every tracked layout before adding this one leaves just the
                // newly opened row in the list.
                closeSwipeItemLayoutWithAnim()
                itemList.add(swipeItemLayout)
            }

            override fun onSwipeItemLayoutClosed(swipeItemLayout: SwipeItemLayout) {
                itemList.remove(swipeItemLayout)
            }

            override fun onSwipeItemLayoutStartOpen(swipeItemLayout: SwipeItemLayout) {

            }

        })
        holder.viewBinding.llContent.setOnClickListener {
            // adapterPosition is read at click time so the current item is used after inserts or
            // removals; NO_POSITION means the holder is no longer bound to an item.
            if (itemList.isNotEmpty() || holder.adapterPosition == RecyclerView.NO_POSITION){
                return@setOnClickListener
            }

            editClickCallback.invoke(getItem(holder.adapterPosition))
        }
        holder.viewBinding.llDelete.setOnClickListener {
            // Delete taps within 600 ms of an earlier click, as judged by
            // CommonUtils.isFastRepeatClick, are dropped so the callback does not fire twice.
            if (!CommonUtils.isFastRepeatClick(600) && holder.adapterPosition != RecyclerView.NO_POSITION)
                deleteClickCallback.invoke(getItem(holder.adapterPosition))
        }
    }

    inner class TaskDraftViewHolder(binding: ItemTaskDraftListBinding):
        RecyclerView.ViewHolder(binding.root){
            val viewBinding = binding
    }

    private fun closeSwipeItemLayoutWithAnim(){
        if (itemList.isNotEmpty()){
            itemList.forEach {
                it.closeWithAnim()
            }
            itemList.clear()
        }
    }

}
