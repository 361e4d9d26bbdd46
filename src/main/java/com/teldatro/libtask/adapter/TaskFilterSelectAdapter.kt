/*
 * Shows each TaskPicDetailBean as a selectable row: a check icon, the task name, and start/end
 * time chips colored by status, with the expired flag taking precedence over status. A tap flips
 * isSelect on the bean itself, redraws only that row's icon and calls SelectChangeListener. The
 * selection therefore lives in the list items, and the caller reads it from there.
 */
package com.teldatro.libtask.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.ItemSelectTaskListBinding
import com.teldatro.model.calendar.TaskPicDetailBean
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.teldatro.utils.DateChangeUtils.DateStyle
import com.teldatro.utils.DateChangeUtils.getDateFormat
import com.teldatro.utils.DateChangeUtils.getYear
import java.util.Date

class TaskFilterSelectAdapter(activity: Activity, private val mCallBack: SelectChangeListener) : BaseRecyclerViewHolderAdapter<TaskPicDetailBean, TaskFilterSelectAdapter.ExecutorViewHolder>(activity) {

    private var mContext: Context = activity

    inner class ExecutorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: ItemSelectTaskListBinding = ItemSelectTaskListBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskFilterSelectAdapter.ExecutorViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_select_task_list, parent, false)
        return ExecutorViewHolder(view)
    }

    override fun onBindViewHolder(holder: TaskFilterSelectAdapter.ExecutorViewHolder, position: Int) {
        val data = getItem(position)

        // Taken from the bean on each bind, so a recycled row shows this item's selection rather
        // than the previous one's.
        setImage(holder.binding.ivSelect, data.isSelect)

        holder.binding.tvTaskName.text = data.taskName

        var taskStatus = data.taskStatus

        // Expiry wins over status: an expired row whose status is 1 gets the red style, not the
        // blue one. Only the local copy changes; the bean's taskStatus is untouched.
        if (data.isExpired == 1) {
            taskStatus = -1
        }

        // Values outside −1 to 4 match no branch, so the arrow and time chips keep the previous
        // row's style.
        when (taskStatus) {
            -1 -> {
                holder.binding.itemTaskIvJt.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.arrow_half_red))
                holder.binding.tvTaskTimeStart.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF1111))
                holder.binding.tvTaskTimeStart.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_red)
                holder.binding.tvTaskTimeEnd.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF1111))
                holder.binding.tvTaskTimeEnd.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_red)
            }
            0, 3, 4 -> {
                holder.binding.itemTaskIvJt.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.arrow_half_grey))
                holder.binding.tvTaskTimeStart.setTextColor(ContextCompat.getColor(mActivity, R.color.color_7F7F7F))
                holder.binding.tvTaskTimeStart.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_grey)
                holder.binding.tvTaskTimeEnd.setTextColor(ContextCompat.getColor(mActivity, R.color.color_7F7F7F))
                holder.binding.tvTaskTimeEnd.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_grey)
            }
            1, 2 -> {
                holder.binding.itemTaskIvJt.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.arrow_half_blue))
                holder.binding.tvTaskTimeStart.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF208BEE))
                holder.binding.tvTaskTimeStart.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_blue)
                holder.binding.tvTaskTimeEnd.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF208BEE))
                holder.binding.tvTaskTimeEnd.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_blue)
            }
        }

        // The style is chosen from startTime alone and applied to both chips; a task that starts
        // in an earlier year shows the year on its end time as well.
        val style: DateStyle
        if (getYear(Date(data.startTime)) < getYear(Date())) {
            style = DateStyle.YYYY_MM_DD_HH_MM_EN
        } else {
            style = DateStyle.MM_DD_HH_MM_EN
        }

        // startTime and endTime are wrapped as millisecond Date values. If getDateFormat returns
        // null, the safe call sets a null text.
        holder.binding.tvTaskTimeStart.text = getDateFormat(style.value)?.format(Date(data.startTime))
        holder.binding.tvTaskTimeEnd.text = getDateFormat(style.value)?.format(Date(data.endTime))

        // Changes the bean in place and redraws only the icon, without notifying the adapter. The
        // lambda captures this bind's data and is replaced on the next bind.
        holder.binding.llRoot.setOnClickListener {
            data.isSelect = !data.isSelect
            setImage(holder.binding.ivSelect, data.isSelect)
            mCallBack.selectChange()
        }
    }

    private fun setImage(ivImageView: ImageView, isSelected: Boolean) {
        if (isSelected) {
            ivImageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.all_select))
        } else {
            ivImageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.unselect))
        }
    }

    /**
     * Carries no arguments, so the listener must scan the list items for isSelect to find the
     * current selection.
     */
    interface SelectChangeListener {
        fun selectChange()
    }
}
