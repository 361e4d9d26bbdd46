/*
 * Shows a row of tab labels, each with an optional count badge and a selection indicator. It
 * shares two pieces of state: currentPos, the selected index, and taskCountMap, counts keyed by
 * position as a string. Tapping a tab goes through setCurrentPosition, which stores the index,
 * tells CategoryCallback and then redraws every item. setTaskCount replaces the counts and
 * redraws, so badges reflect the latest map.
 */
package com.teldatro.lib_open_shop.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_open_shop.R
import com.teldatro.lib_open_shop.databinding.ItemTabLayoutBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 * tab栏
 */
class TaskScrollTabAdapter(activity: Activity, var callback: CategoryCallback?) :
    BaseRecyclerViewAdapter<String>(activity) {
    /**
     * -1 matches no position, so no tab is highlighted until setCurrentPosition runs.
     */
    private var currentPos = -1
    /**
     * Keys are tab positions written as strings, for example "0" for the first tab.
     */
    private var taskCountMap :Map<String,Int> ?= null

    interface CategoryCallback {
        fun chooseTab(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemTabLayoutBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return CourseTaskViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CourseTaskViewHolder) {
            holder.update(position)
        }
    }

    // 设置选中标签的位置，并触发通知
    fun setCurrentPosition(position: Int) {
        currentPos = position
        // The callback fires before the redraw, and it fires again when the already selected tab
        // is tapped, because no equality check is made.
        callback?.chooseTab(position)
        // A full refresh is needed because both the previously selected tab and the new one change
        // style.
        notifyDataSetChanged()
    }

    // 设置任务计数，并触发通知
    fun setTaskCount(taskCountMap :Map<String,Int>?) {
        this.taskCountMap = taskCountMap
        notifyDataSetChanged()
    }

    // 内部类，负责绑定数据到视图
    private inner class CourseTaskViewHolder(private val binding: ItemTabLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun update(position: Int) {
            val item = getItem(position)
            binding.tvTabName.text = item

            // 处理任务数量的显示
            val taskCount = this@TaskScrollTabAdapter.taskCountMap?.get(position.toString()) ?: 0
            // Only the first two tabs can show a badge. A null map or a missing key counts as 0,
            // which hides the badge, and a count such as 150 is shown as "99+".
            if (position == 0 || position == 1) {
                binding.tvTabBadge.visibility = if (taskCount > 0) View.VISIBLE else View.GONE
                binding.tvTabBadge.text = if (taskCount > 99) "99+" else taskCount.toString()
            } else {
                // 对于其他位置的标签，隐藏徽标
                binding.tvTabBadge.visibility = View.GONE
            }

            // 根据当前位置设置选中状态的样式
            if (position == currentPos) {
                binding.tvTabName.setTextColor(ContextCompat.getColor(mActivity, R.color.black))
                binding.viewTabIndicate.visibility = View.VISIBLE
            } else {
                binding.tvTabName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF7F7F7F))
                // INVISIBLE rather than GONE keeps the indicator's layout space reserved on
                // unselected tabs.
                binding.viewTabIndicate.visibility = View.INVISIBLE
            }

            // 为每个itemView设置点击监听器
            itemView.setOnClickListener {
                // The click goes through setCurrentPosition, so the selection, the callback and
                // the redraw happen together.
                setCurrentPosition(position)
            }
        }
    }
}
