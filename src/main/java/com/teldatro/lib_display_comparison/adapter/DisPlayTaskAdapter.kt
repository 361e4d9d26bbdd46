/*
 * Fills each row of a display-task list from the base adapter's mList. onCreateViewHolder inflates
 * ItemDisplayTaskBinding into a DisplayTaskViewHolder, and onBindViewHolder casts the holder back
 * and passes it to bindContent. bindContent maps the numeric status to the badge's background,
 * label and text color, then fills the name, creator and time, clearing each one when it is blank.
 * A row tap reports the item id and position to the listener registered through setOnItemClick,
 * which is the only mutable state besides the list.
 */
package com.teldatro.lib_display_comparison.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_display_comparison.R
import com.teldatro.lib_display_comparison.databinding.ItemDisplayTaskBinding
import com.teldatro.model.displaytask.DisPlayTaskBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.StringUtils

/**
 * @Description :展陈对比
 */
class DisPlayTaskAdapter(val activity: Activity) : BaseRecyclerViewAdapter<DisPlayTaskBean.DisPlayTaskListBean>(activity) {
    /**
     * Holds a single listener that stays null until setOnItemClick runs, so taps before then do
     * nothing because of the safe call.
     */
    private var mCallback: OnItemClick? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemDisplayTaskBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
            DisPlayTaskAdapter.DisplayTaskViewHolder(this)
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The cast holds because onCreateViewHolder only ever creates a DisplayTaskViewHolder.
        bindContent(holder as DisplayTaskViewHolder, position)
    }


    private fun bindContent(holder: DisplayTaskViewHolder, position: Int) {
        // Only codes 0, 1, 2, 4 and 5 touch the badge; any other value, such as 3, leaves its
        // background, text and color as the view last had them.
        when (mList[position].status) { //０审核中１重新审核　２待整改４已完成５已过期
            0 -> {
                holder.binding.btvTaskStatus.contentColor = ContextCompat.getColor(activity, R.color.color_0FFF9900)
                holder.binding.btvTaskStatus.setText(activity.getString(R.string.homepage_taskrank_execute))
                holder.binding.btvTaskStatus.setTextColor(ContextCompat.getColor(activity, R.color.main_text_yellow_color))
            }
            1 -> {
                holder.binding.btvTaskStatus.contentColor = ContextCompat.getColor(activity, R.color.color_0F208BEE)
                holder.binding.btvTaskStatus.setText(activity.getString(R.string.reinspection))
                holder.binding.btvTaskStatus.setTextColor(ContextCompat.getColor(activity, R.color.color_FF208BEE))
            }
            2 -> {
                holder.binding.btvTaskStatus.contentColor = ContextCompat.getColor(activity, R.color.color_0FFF1111)
                holder.binding.btvTaskStatus.setText(activity.getString(R.string.pending_rectification))
                holder.binding.btvTaskStatus.setTextColor(ContextCompat.getColor(activity, R.color.color_FFFF1111))
            }

            4 -> {
                holder.binding.btvTaskStatus.contentColor = ContextCompat.getColor(activity, R.color.color_0F1CBB61)
                holder.binding.btvTaskStatus.setText(activity.getString(R.string.task_list_finished))
                holder.binding.btvTaskStatus.setTextColor(ContextCompat.getColor(activity, R.color.color_FF1CBB61))
            }

            5 -> {
                holder.binding.btvTaskStatus.contentColor = ContextCompat.getColor(activity, R.color.color_0FB2B2B2)
                holder.binding.btvTaskStatus.setText(activity.getString(R.string.task_list_expired))
                holder.binding.btvTaskStatus.setTextColor(ContextCompat.getColor(activity, R.color.color_FFB2B2B2))
            }
        }

        // A blank value sets an empty string instead of being skipped, so a reused row never keeps
        // the previous item's text; the creator and time fields below follow the same pattern.
        if (!StringUtils.isBlank(mList[position].problemName)) {
            holder.binding.tvTaskName.setText(mList[position].problemName)
        } else {
            holder.binding.tvTaskName.setText("")
        }

        if (!StringUtils.isBlank(mList[position].creatorName)) {
            holder.binding.tvTaskPerson.setText(mList[position].creatorName + " " + mActivity.getString(R.string.problem_edit_create))
        } else {
            holder.binding.tvTaskPerson.setText("")
        }

        if (!StringUtils.isBlank(mList[position].createTime)) {
            // Dashes become slashes, so a time shaped yyyy-MM-dd HH:mm shows as yyyy/MM/dd HH:mm.
            holder.binding.tvTaskTime.setText(mList[position].createTime.replace("-", "/"))
        } else {
            holder.binding.tvTaskTime.setText("")
        }

        holder.binding.clLayout.setOnClickListener {
            // position is captured at bind time, so the callback receives the index the row had
            // when it was last bound.
            mCallback?.detail(mList[position].id,position)
        }
    }


    fun setOnItemClick(callback: OnItemClick) {
        this.mCallback = callback
    }

    interface OnItemClick {
        fun detail(problemId: Int,position:Int)
    }

    private class DisplayTaskViewHolder(var binding: ItemDisplayTaskBinding) : RecyclerView.ViewHolder(binding.root)
}
