/*
 * Renders one card per organisation, each with its own nested list of task rows shown through a
 * new TaskBoardChildAdapter. Each DataListModel stores showNum, the count of task rows currently
 * expanded, so this state lasts across rebinds. Binding reads showNum and the more button changes
 * it. currentShopTypeIndex picks store or person labels and is handed to each child adapter at
 * bind time. The last card gets a larger bottom margin than the others.
 */
package com.teldatro.floor.lib_home_data_floor.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_home_data_floor.R
import com.teldatro.lib_home_data_floor.databinding.ItemOa3Binding
import com.teldatro.model.homItemData.DataListModel
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DensityUtils

class TaskBoardAdapter(val context: Context, private var currentShopTypeIndex: Int) :
    ListAdapter<DataListModel, TaskBoardAdapter.TaskBoardViewHolder>(DiffCallbackTaskBoard) {

    inner class TaskBoardViewHolder(val viewBinding: ItemOa3Binding) : RecyclerView.ViewHolder(viewBinding.root)

    fun setCurrentShopTypeIndex(currentShopTypeIndex: Int) {
        /**
         * No notify happens here, so cards that are already bound keep their old labels until they
         * are rebound.
         */
        this.currentShopTypeIndex = currentShopTypeIndex
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskBoardViewHolder {
        val binding = ItemOa3Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TaskBoardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TaskBoardViewHolder, position: Int) {
        holder.viewBinding.tvAreaName.text = this.getItem(position).organizeName
        if (this.getItem(position).leaderName.isNullOrEmpty()) {
            holder.viewBinding.tvAreaManager.text = this.context.getString(R.string.str_department_manager_unit, "")
        } else {
            holder.viewBinding.tvAreaManager.text = this.context.getString(R.string.str_department_manager_unit, this.getItem(position).leaderName)
        }
        // The total is the full task list size, not the number of rows currently shown.
        holder.viewBinding.tvTotal.text = this.context.getString(R.string.str_how_many_unit, this.getItem(position).taskDataList?.size)
        // Index 0 means shops, and any other value means people.
        if (currentShopTypeIndex == 0) {
            holder.viewBinding.tvShopOrUserName.text = this.context.getString(R.string.crm_shop_count2)
        } else {
            holder.viewBinding.tvShopOrUserName.text = this.context.getString(R.string.str_person_count)
        }
        // A new layout manager and child adapter are made on every bind, so each card's child list
        // is rebuilt from scratch.
        val linearLayoutManager = LinearLayoutManager(this.context)
        holder.viewBinding.rvOa3Child.layoutManager = linearLayoutManager
        val childAdapter = TaskBoardChildAdapter(this.context, this.currentShopTypeIndex)
        holder.viewBinding.rvOa3Child.adapter = childAdapter
        // Only lists with more than three tasks get the button. With three or fewer tasks the
        // whole list shows and the button is hidden.
        if (this.getItem(position).taskDataList!!.size > 3) {
            holder.viewBinding.tvMore.visibility = View.VISIBLE
            holder.viewBinding.tvMore.text = this.context.getString(R.string.str_more_device)
        } else {
            holder.viewBinding.tvMore.visibility = View.GONE
        }
        // showNum keeps how many child rows are expanded; 0 means not yet initialised (defaults to at most 3)
        if (this.getItem(position).showNum != 0) {
            childAdapter.submitList(this.getItem(position).taskDataList!!.subList(0, this.getItem(position).showNum))
            // Once every task is shown, the button offers to shrink the list instead.
            if (this.getItem(position).showNum == this.getItem(position).taskDataList!!.size) {
                holder.viewBinding.tvMore.text = this.context.getString(R.string.task_detail_shrink)
            } else {
                holder.viewBinding.tvMore.text = this.context.getString(R.string.str_more_device)
            }
        } else {
            // For example, 7 tasks give 3 rows and 2 tasks give 2 rows.
            val size = if (this.getItem(position).taskDataList!!.size > 3) 3 else this.getItem(position).taskDataList!!.size
            val newList = this.getItem(position).taskDataList!!.subList(0, size)
            // Stored back on the model so that the next bind takes the showNum branch above.
            this.getItem(position).showNum = size
            childAdapter.submitList(newList)
        }
        // Fully expanded: collapse back to 3; otherwise expand by 5 more rows, up to the whole list
        holder.viewBinding.tvMore.setOnClickListener {
            if (this.getItem(position).taskDataList!!.size == this.getItem(position).showNum) {
                // The button is visible only for lists longer than three, so a showNum of 3 stays
                // within the list here.
                this.getItem(position).showNum = 3
                val newList = this.getItem(position).taskDataList!!.subList(0, this.getItem(position).showNum)
                childAdapter.submitList(newList)
                holder.viewBinding.tvMore.text = this.context.getString(R.string.str_more_device)
            } else {
                // For example, with 12 tasks a tap moves showNum from 3 to 8, since 12 > 8. The
                // next tap moves it to 12, since 12 is not > 13, and the label turns to shrink.
                // The tap after that resets it to 3.
                if (this.getItem(position).taskDataList!!.size > this.getItem(position).showNum + 5) {
                    this.getItem(position).showNum += 5
                    holder.viewBinding.tvMore.text = this.context.getString(R.string.str_more_device)
                } else {
                    this.getItem(position).showNum = this.getItem(position).taskDataList!!.size
                    holder.viewBinding.tvMore.text = this.context.getString(R.string.task_detail_shrink)
                }
                val newList = this.getItem(position).taskDataList!!.subList(0, this.getItem(position).showNum)
                childAdapter.submitList(newList)
            }
        }
        if (position == this.itemCount - 1) {
            // The last card gets 50dp of bottom space and the others get 16dp. This is set on
            // every bind because holders are reused.
            CommonUtils.setMargins(holder.viewBinding.root, 0, 0, 0, DensityUtils.dp2px(50f))
        } else {
            CommonUtils.setMargins(holder.viewBinding.root, 0, 0, 0, DensityUtils.dp2px(16f))
        }
    }
}
